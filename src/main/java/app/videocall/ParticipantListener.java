/*
 * Turns a remote participant's video track events into UI callbacks supplied by the caller,
 * tracking at most two video tracks. On each subscription it walks the participant's publications
 * in order. The first track becomes primary, and a second one takes over the main view while the
 * first is removed. On unsubscription it either restores the primary after the second track leaves
 * or removes the departed track. Video enable and disable events go straight to their callbacks,
 * and audio and data events are ignored.
 */
package app.videocall;

import com.twilio.video.RemoteAudioTrack;
import com.twilio.video.RemoteAudioTrackPublication;
import com.twilio.video.RemoteDataTrack;
import com.twilio.video.RemoteDataTrackPublication;
import com.twilio.video.RemoteParticipant;
import com.twilio.video.RemoteVideoTrack;
import com.twilio.video.RemoteVideoTrackPublication;
import com.twilio.video.TwilioException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ParticipantListener implements RemoteParticipant.Listener {

    /**
     * Last tracks seen at list positions 0 and 1. They are assigned on subscription and never
     * cleared here.
     */
    public RemoteVideoTrack primaryTrack;
    public RemoteVideoTrack secondaryTrack;
    /**
     * Receives the track to show in the main view.
     */
    public final Function1<RemoteVideoTrack, Unit> onPrimaryTrackAdded;
    public final Function0<Unit> onSecondaryTrackAdded;
    public final Function0<Unit> onSecondaryTrackLeft;
    /**
     * Receives a track to take out of its view.
     */
    public final Function1<RemoteVideoTrack, Unit> onTrackRemoved;
    public final Function0<Unit> onVideoDisabled;
    public final Function0<Unit> onVideoEnabled;

    public ParticipantListener(
            Function1<? super RemoteVideoTrack, Unit> onPrimaryTrackAdded,
            Function0<Unit> onSecondaryTrackAdded,
            Function0<Unit> onSecondaryTrackLeft,
            Function1<? super RemoteVideoTrack, Unit> onTrackRemoved,
            Function0<Unit> disabledVideo,
            Function0<Unit> enabledVideo) {
        // The unchecked casts narrow the wildcard types; this listener only ever passes
        // RemoteVideoTrack values to them, so the casts hold.
        this.onPrimaryTrackAdded = (Function1<RemoteVideoTrack, Unit>) onPrimaryTrackAdded;
        this.onSecondaryTrackAdded = onSecondaryTrackAdded;
        this.onSecondaryTrackLeft = onSecondaryTrackLeft;
        this.onTrackRemoved = (Function1<RemoteVideoTrack, Unit>) onTrackRemoved;
        this.onVideoDisabled = disabledVideo;
        this.onVideoEnabled = enabledVideo;
    }

    /**
     * Audio events need no handling here.
     */
    @Override
    public void onAudioTrackDisabled(final RemoteParticipant remoteParticipant, final RemoteAudioTrackPublication remoteAudioTrackPublication) {
    }

    @Override
    public void onAudioTrackEnabled(final RemoteParticipant remoteParticipant, final RemoteAudioTrackPublication remoteAudioTrackPublication) {
    }

    @Override
    public void onAudioTrackPublished(final RemoteParticipant remoteParticipant, final RemoteAudioTrackPublication remoteAudioTrackPublication) {
    }

    @Override
    public void onAudioTrackSubscribed(final RemoteParticipant remoteParticipant, final RemoteAudioTrackPublication remoteAudioTrackPublication, final RemoteAudioTrack remoteAudioTrack) {
    }

    @Override
    public void onAudioTrackSubscriptionFailed(final RemoteParticipant remoteParticipant, final RemoteAudioTrackPublication remoteAudioTrackPublication, final TwilioException twilioException) {
    }

    @Override
    public void onAudioTrackUnpublished(final RemoteParticipant remoteParticipant, final RemoteAudioTrackPublication remoteAudioTrackPublication) {
    }

    @Override
    public void onAudioTrackUnsubscribed(final RemoteParticipant remoteParticipant, final RemoteAudioTrackPublication remoteAudioTrackPublication, final RemoteAudioTrack remoteAudioTrack) {
    }

    /**
     * Data track events are ignored as well.
     */
    @Override
    public void onDataTrackPublished(final RemoteParticipant remoteParticipant, final RemoteDataTrackPublication remoteDataTrackPublication) {
    }

    @Override
    public void onDataTrackSubscribed(final RemoteParticipant remoteParticipant, final RemoteDataTrackPublication remoteDataTrackPublication, final RemoteDataTrack remoteDataTrack) {
    }

    @Override
    public void onDataTrackSubscriptionFailed(final RemoteParticipant remoteParticipant, final RemoteDataTrackPublication remoteDataTrackPublication, final TwilioException twilioException) {
    }

    @Override
    public void onDataTrackUnpublished(final RemoteParticipant remoteParticipant, final RemoteDataTrackPublication remoteDataTrackPublication) {
    }

    @Override
    public void onDataTrackUnsubscribed(final RemoteParticipant remoteParticipant, final RemoteDataTrackPublication remoteDataTrackPublication, final RemoteDataTrack remoteDataTrack) {
    }

    @Override
    public void onVideoTrackDisabled(final RemoteParticipant remoteParticipant, final RemoteVideoTrackPublication remoteVideoTrackPublication) {
        this.onVideoDisabled.invoke();
    }

    @Override
    public void onVideoTrackEnabled(final RemoteParticipant remoteParticipant, final RemoteVideoTrackPublication remoteVideoTrackPublication) {
        this.onVideoEnabled.invoke();
    }

    /**
     * Publishing alone triggers nothing; display waits for subscription.
     */
    @Override
    public void onVideoTrackPublished(final RemoteParticipant remoteParticipant, final RemoteVideoTrackPublication remoteVideoTrackPublication) {
    }

    @Override
    public void onVideoTrackSubscribed(final RemoteParticipant remoteParticipant, final RemoteVideoTrackPublication remoteVideoTrackPublication, final RemoteVideoTrack remoteVideoTrack) {
        timber.log.Timber.d("Track size %d", remoteParticipant.getRemoteVideoTracks().size());
        // The whole list is walked on every subscription, so earlier tracks get their callbacks
        // again each time another track is subscribed.
        Iterable<RemoteVideoTrackPublication> publications = remoteParticipant.getRemoteVideoTracks();
        // Counts every publication, including those without a subscribed track, so index is the
        // position in the list rather than among live tracks.
        int nextIndex = 0;
        for (Object item : (Iterable<RemoteVideoTrackPublication>) publications) {
            final int index = nextIndex;
            ++nextIndex;
            RemoteVideoTrackPublication publication = (RemoteVideoTrackPublication) item;
            RemoteVideoTrack track = publication.getRemoteVideoTrack();
            // A publication that is not yet subscribed has no track and is skipped, but its
            // position still counts.
            if (track == null) {
                continue;
            }
            timber.log.Timber.d("onVideoTrackSubscribed =  Name : %s AND Id: %s", track.getName(), track.getSid());
            // The first track becomes the primary one; a second track replaces it in the main view
            if (index == 0) {
                this.primaryTrack = track;
                this.onPrimaryTrackAdded.invoke(track);
            } else {
                // Positions after the second are ignored.
                if (index != 1) {
                    continue;
                }
                // Example with A at position 0 and B at position 1: A is first set as primary and
                // shown. Then B is stored as secondary, A is removed, B is shown in the main view,
                // and onSecondaryTrackAdded runs.
                this.secondaryTrack = track;
                RemoteVideoTrack pTrack = this.primaryTrack;
                if (pTrack != null) {
                    this.onTrackRemoved.invoke(pTrack);
                }
                this.onPrimaryTrackAdded.invoke(track);
                this.onSecondaryTrackAdded.invoke();
            }
        }
    }

    @Override
    public void onVideoTrackSubscriptionFailed(final RemoteParticipant remoteParticipant, final RemoteVideoTrackPublication remoteVideoTrackPublication, final TwilioException twilioException) {
    }

    @Override
    public void onVideoTrackUnpublished(final RemoteParticipant remoteParticipant, final RemoteVideoTrackPublication remoteVideoTrackPublication) {
    }

    /**
     * The outcome depends on how many video publications the participant still lists and on whether
     * the primary track left.
     */
    @Override
    public void onVideoTrackUnsubscribed(final RemoteParticipant remoteParticipant, final RemoteVideoTrackPublication remoteVideoTrackPublication, final RemoteVideoTrack remoteVideoTrack) {
        timber.log.Timber.d("Track size %d", remoteParticipant.getRemoteVideoTracks().size());

        Iterable<RemoteVideoTrackPublication> remoteVideoTracksLocal = remoteParticipant.getRemoteVideoTracks();
        // This loop only logs the remaining tracks; the decision below reads the list size again.
        for (RemoteVideoTrackPublication publication : remoteVideoTracksLocal) {
            RemoteVideoTrack track = publication.getRemoteVideoTrack();
            if (track == null) continue;
            timber.log.Timber.d("onVideoTrackUnsubscribed =  Name : %s AND Id: %s", track.getName(), track.getSid());
        }
        // With more than one publication left and the primary still present, the second track is
        // taken out and the primary is shown again. Otherwise only the track just unsubscribed is
        // removed.
        if (remoteParticipant.getRemoteVideoTracks().size() > 1 && remoteVideoTrack != this.primaryTrack) {
            // Example with A as primary and B as secondary, both still listed, when B
            // unsubscribes: onSecondaryTrackLeft runs, B is removed, and A is shown in the main
            // view again.
            this.onSecondaryTrackLeft.invoke();
            RemoteVideoTrack sTrack = this.secondaryTrack;
            if (sTrack != null) {
                this.onTrackRemoved.invoke(sTrack);
            }
            RemoteVideoTrack pTrack = this.primaryTrack;
            if (pTrack != null) {
                this.onPrimaryTrackAdded.invoke(pTrack);
            }
        } else {
            // If the primary leaves, or one publication or fewer is listed, only the departed
            // track is removed; primaryTrack and secondaryTrack keep their references.
            this.onTrackRemoved.invoke(remoteVideoTrack);
        }
    }
}
