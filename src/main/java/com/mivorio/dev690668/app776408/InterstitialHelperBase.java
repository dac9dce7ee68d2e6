/*
 * Base for interstitial ad helpers that run a caller's action around an ad, at a point chosen by
 * getAdState. The action can run right away, after the request, after the ad closes, or after a
 * detail step. showAdThen stores the action, and finishAfterAd and finishAfterDetail let
 * subclasses run it later. Each run clears the action, so it fires at most once. Static fields
 * hold shared audio state for the nested receiver.
 */
package com.mivorio.dev690668.app776408;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class InterstitialHelperBase {
	boolean enabled = true;

	private Runnable pendingAction;

	static boolean audioPlaying;
	static AudioItem pendingAudio;

	static Context appContext;
	static AudioServiceReceiver audioReceiver;

	/**
	 * Clears the action after running it, so the later finish calls do not repeat it.
	 */
	private void runPendingAction() {
		if (pendingAction != null) {
			pendingAction.run();
			pendingAction = null;
		}
	}

	protected abstract boolean isAvailable();

	protected abstract boolean isLoaded();

	protected abstract boolean showAd(Activity activity);

	protected abstract int getAdState();

	protected void onAdShown() {
	}

	protected abstract void onAdClosed();


	/**
	 * Returns isLoaded(). With IMMEDIATE the action runs before the load check. If the ad is not
	 * loaded, or the state is AFTER_REQUEST, the action runs here. For example, IMMEDIATE with no
	 * ad loaded runs the action once but notifies AdBanner twice.
	 */
	public final boolean showAdThen(Runnable action) {
		boolean result = true;

		pendingAction = action;

		if (getAdState() == AdState.IMMEDIATE) {
			runPendingAction();
			AdBanner.onInterstitialFinished();
		}

		result = isLoaded();

		if (!result || getAdState() == AdState.AFTER_REQUEST) {
			runPendingAction();
			AdBanner.onInterstitialFinished();
		}

		return result;
	}

	/**
	 * Runs the action for AFTER_AD or AFTER_DETAIL, and notifies AdBanner in every case.
	 */
	protected final void finishAfterAd() {
		if (getAdState() == AdState.AFTER_AD || getAdState() == AdState.AFTER_DETAIL) {
			runPendingAction();
		}

		AdBanner.onInterstitialFinished();
	}

	/**
	 * Runs the action only for AFTER_DETAIL, and always notifies AdBanner.
	 */
	protected final void finishAfterDetail() {
		if (getAdState() == AdState.AFTER_DETAIL) {
			runPendingAction();
		}

		AdBanner.onInterstitialFinished();
	}

	public static class AudioServiceReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent != null && "".equals(intent.getAction())) {
				String playbackState = intent.getStringExtra("");
				switch (PlayerStates.PlaybackState.valueOf(playbackState)) {
					case Paused: {
						if (InterstitialHelperBase.audioPlaying) {
							InterstitialHelperBase.pendingAudio = intent.getParcelableExtra("");
							InterstitialHelperBase.audioPlaying = false;
						}
						break;
					}
				}
			}
		}
	}
}
