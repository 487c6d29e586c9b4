/*
 * Bundles many small callbacks into one class: each instance holds a kind code and two captured
 * objects, and each interface method casts first and second to the types it needs. The methods
 * run, invoke, createSamples and onComplete also branch on kind. The largest path, onEvents, takes
 * a batch of player event flags with their event times and updates the metrics listener's session
 * manager. It then derives and reports DRM type, errors, track format changes, network type and
 * playback state to the platform playback session. Other methods forward file readiness, change
 * events and window insets, delete or record stored events, build per-format track info lists,
 * complete authentication and messaging tasks, and clear a deduplicated request. Whoever
 * constructs an instance must pair kind with objects of the types the later-called method expects;
 * a mismatch fails with ClassCastException.
 */
package media.playback;

import account.AuthCallback;
import app.contacts.AuthManager;

import analytics.Events;

import android.content.Intent;
import android.graphics.Point;
import android.media.DeniedByServerException;
import android.media.MediaCodec;
import android.media.MediaDrm;
import android.media.MediaDrmResetException;
import android.media.NotProvisionedException;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.os.SystemClock;
import android.system.ErrnoException;
import android.system.OsConstants;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import appevents.AppEventReporter;

import audio.AudioInitError;
import audio.AudioWriteError;

import auth.AuthException;
import auth.InvalidCredentialsException;
import auth.InvalidUserException;
import auth.TokenResult;

import callback.ValueCallback;

import changes.ChangeEvent;
import changes.ChangeListener;

import codec.DecoderError;
import codec.DecoderInitError;

import com.teldalio.teldalio.utils.DataBindingsUtilsKt;
import com.teldalio.teldalio.utils.InitialMargin;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.common.collect.d2_2;
import com.google.common.collect.e2_2;
import com.google.common.collect.s0_2;

import common.DrmData;
import common.FlagSet;
import common.Format;
import common.FormatBuilder;
import common.MediaConstants;
import common.MediaException;
import common.PlaybackError;
import common.Player;
import common.Timeline;
import common.TrackGroup;
import common.TrackGroupInfo;
import common.Tracks;
import common.VideoSize;

import compat.ErrorInfo;
import compat.InsetsListener;
import compat.WindowInsetsInfo;

import database.RealmDatabase;

import datasource.BadResponseException;
import datasource.FileSourceException;
import datasource.HttpSourceException;
import datasource.NetworkSourceException;
import datasource.UnexpectedContentException;

import drm.DrmKeyException;
import drm.DrmLicenseException;
import drm.DrmSessionError;

import eventlog.DropReason;

import eventstore.EventDatabase;

import filecache.FileRequest;
import filecache.FileTask;

import files.FileListener;

import guard.CriticalSection;

import io.realm.kotlin.internal.interop.MigrationCallback;
import io.realm.kotlin.internal.interop.NativePointer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import lang.Equality;

import logging.LogTree;

import messaging.MessageService;
import messaging.RequestDeduplicator;

import metrics.MetricsCompat;

import player.PlayerImpl;
import player.PlayerPlaybackError;

import result.Outcome;

import safety.CrashGuard;

import sdk.Sdk;
import sdk.UserSettings;

import selection.SelectionParameters;
import selection.TextTrackInfo;
import selection.TrackInfoFactory;
import selection.TrackSelector;
import selection.VideoTrackInfo;

import settings.AppSettings;

import storage.Capacities;
import storage.FileStore;
import storage.FileStoreImpl;

import support.Values;

import tracking.PendingFormat;

import upload.Uploader;

import util.EventsCallback;
import util.ListenerAction;
import util.MediaUtil;
import util.NetworkTypeObserver;

public final class PlaybackEventListener implements EventsCallback, ListenerAction, TrackInfoFactory, ValueCallback, InsetsListener, FileListener, CriticalSection, ChangeListener, Continuation,
        MigrationCallback, OnCompleteListener {

    /**
     * Selects the branch taken in run, invoke, createSamples and onComplete; every other method
     * ignores it.
     */
    public final int kind;
    /**
     * The meaning of first and second depends on which method is called and, for the switching
     * methods, on kind; each method casts them itself.
     */
    public final Object first;
    public final Object second;

    public PlaybackEventListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Handles one batch of player events: first must be the EventCollector that supplies the event
     * times, second the Player, and the listener must be a MetricsListener. Session bookkeeping
     * runs per flag first, then the metrics steps run once per batch in a fixed order.
     */
    @Override
    public void onEvents(Object listener, FlagSet flags) {
        EventCollector collector = (EventCollector) first;
        Player player = (Player) second;
        AnalyticsListener analyticsListener = (AnalyticsListener) listener;
        Events events = new Events(flags, collector.eventTimes);
        MetricsListener metrics = (MetricsListener) analyticsListener;
        // getClass makes a null listener fail with NullPointerException before any state is
        // touched.
        metrics.getClass();
        // An empty flag set skips everything, including the network and state reports further
        // down.
        if (((FlagSet) events.flags).size() != 0) {
            for (int i = 0; i < ((FlagSet) events.flags).size(); i++) {
                int eventType = ((FlagSet) events.flags).get(i);
                // Every flag must have an event time in the collector's array; a missing one
                // throws at the getClass on the next line.
                EventTime eventTime = (EventTime) ((SparseArray) events.eventTimes).get(eventType);
                eventTime.getClass();
                // Flag 0 replaces the manager's timeline; a session is kept only when
                // updateTimeline accepts the old-to-new change and the session is not finished at
                // this event time, otherwise it is dropped.
                if (eventType == 0) {
                    SessionManager sessionManager = metrics.sessionManager;
                    // All edits to the session map and current session id happen while holding the
                    // manager's monitor.
                    synchronized (sessionManager) {
                        sessionManager.listener.getClass();
                        Timeline previousTimeline = sessionManager.timeline;
                        sessionManager.timeline = eventTime.timeline;
                        Iterator iterator = sessionManager.sessions.values().iterator();
                        while (iterator.hasNext()) {
                            Session session = (Session) iterator.next();
                            if (session.updateTimeline(previousTimeline, sessionManager.timeline) && !session.isFinishedAt(eventTime)) {
                                continue;
                            }
                            iterator.remove();
                            // Only sessions marked created are reported; if the dropped session is
                            // the current one it is ended before finishSession is called for it.
                            if (session.created) {
                                if (session.id.equals(sessionManager.currentSessionId)) {
                                    sessionManager.endCurrentSession(session);
                                }
                                SessionListener sessionListener = sessionManager.listener;
                                String sessionId = session.id;
                                ((MetricsListener) sessionListener).finishSession(eventTime, sessionId);
                            }
                        }
                        // Runs after pruning, so it works against the surviving sessions and the
                        // new timeline.
                        sessionManager.updateCurrentSession(eventTime);
                    }
                } else if (eventType == 11) {
                    SessionManager sessionManager = metrics.sessionManager;
                    int discontinuityReason = metrics.discontinuityReason;
                    synchronized (sessionManager) {
                        sessionManager.listener.getClass();
                        boolean autoTransition = discontinuityReason == 0;
                        Iterator iterator = sessionManager.sessions.values().iterator();
                        while (iterator.hasNext()) {
                            Session session = (Session) iterator.next();
                            if (session.isFinishedAt(eventTime)) {
                                iterator.remove();
                                if (session.created) {
                                    boolean isCurrent = session.id.equals(sessionManager.currentSessionId);
                                    if (autoTransition && isCurrent) {
                                        boolean wasAutoAdvanced = session.autoAdvanced;
                                    }
                                    if (isCurrent) {
                                        sessionManager.endCurrentSession(session);
                                    }
                                    SessionListener sessionListener = sessionManager.listener;
                                    String sessionId = session.id;
                                    ((MetricsListener) sessionListener).finishSession(eventTime, sessionId);
                                }
                            }
                        }
                        sessionManager.updateCurrentSession(eventTime);
                    }
                } else {
                    // Every other flag only lets the manager update its sessions for that event
                    // time.
                    metrics.sessionManager.updateSessions(eventTime);
                }
            }
            // One timestamp is taken for the whole batch, and each event reported below uses its
            // offset from metrics.startTimeMs.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // When flag 0 is present and a metrics builder exists, the metrics are refreshed from
            // the new timeline and media period.
            if (events.contains(0)) {
                EventTime eventTime = (EventTime) ((SparseArray) events.eventTimes).get(0);
                eventTime.getClass();
                if (metrics.metricsBuilder != null) {
                    metrics.updateMetrics(eventTime.timeline, eventTime.mediaPeriodId);
                }
            }
            // Flag 2 with an open builder looks for DRM init data on the current tracks.
            if (events.contains(2) && metrics.metricsBuilder != null) {
                com.google.common.collect.a_2 groupIterator = ((PlayerImpl) player).currentTracks().groups.listIterator(0);
                // DRM data of the first selected format that carries any
                DrmData drmData = null;
                // The labelled break leaves both loops at the first selected format whose
                // drmInitData is non-null; unselected formats are never read, and if no selected
                // format carries data, drmData ends as null.
                search: while (true) {
                    if (!groupIterator.hasNext()) {
                        break;
                    }
                    TrackGroupInfo groupInfo = (TrackGroupInfo) groupIterator.next();
                    for (int j = 0; j < groupInfo.length; j++) {
                        if (groupInfo.selected[j]) {
                            drmData = groupInfo.group.formats[j].drmInitData;
                            if (drmData != null) {
                                break search;
                            }
                        }
                    }
                }

                if (drmData != null) {
                    PlaybackMetrics.Builder builder = (PlaybackMetrics.Builder) metrics.metricsBuilder;
                    // drmType defaults to 1; schemes are scanned in order, and the first one equal
                    // to one of the three named UUIDs sets 3, 2 or 6 and stops the scan. For
                    // example, schemes [other, PLAYREADY, WIDEVINE] give 2, because PLAYREADY is
                    // met first.
                    int drmType = 1;
                    for (int j = 0; j < drmData.schemeCount; j++) {
                        UUID drmSchemeUuid = drmData.schemes[j].uuid;
                        if (drmSchemeUuid.equals(MediaConstants.WIDEVINE_UUID)) {
                            drmType = 3;
                            break;
                        } else if (drmSchemeUuid.equals(MediaConstants.PLAYREADY_UUID)) {
                            drmType = 2;
                            break;
                        } else if (drmSchemeUuid.equals(MediaConstants.CLEARKEY_UUID)) {
                            drmType = 6;
                            break;
                        }
                    }
                    MetricsCompat.setDrmType(builder, drmType);
                }
            }

            // Each batch that carries flag 1011 adds exactly one to audioUnderrunCount.
            if (events.contains(1011)) {
                metrics.audioUnderrunCount++;
            }
            // A pending error is mapped to an (errorCode, subErrorCode) pair, reported once and
            // then cleared, so a later batch does not report it again.
            PlaybackError error = metrics.pendingError;
            if (error != null) {
                // mediaLoad is true when the last load data type is 4; it only chooses between 10
                // and 11 for an unexpected-content or MediaException cause.
                boolean mediaLoad = metrics.loadDataType == 4;
                int errorCode = error.errorCode;
                // Map the pending error to a metrics error code and sub-code
                ErrorInfo errorInfo;
                // Error code 1001 short-circuits to (20, 0) without looking at the cause.
                if (errorCode == 1001) {
                    errorInfo = new ErrorInfo(20, 0);
                } else {
                    int formatSupport;
                    boolean isRendererError;
                    // Only PlayerPlaybackError carries renderer data; for any other error,
                    // isRendererError is false, so none of the three renderer branches can match.
                    if (error instanceof PlayerPlaybackError) {
                        PlayerPlaybackError playerError = (PlayerPlaybackError) error;
                        isRendererError = playerError.type == 1;
                        formatSupport = playerError.rendererFormatSupport;
                    } else {
                        formatSupport = 0;
                        isRendererError = false;
                    }
                    Throwable cause = error.getCause();
                    // For any code other than 1001 the cause must be non-null; a null cause throws
                    // here.
                    cause.getClass();
                    // IO causes are tested from most to least specific. BadResponseException keeps
                    // its response code as the sub-code, so a 404 response gives (5, 404).
                    if (cause instanceof IOException) {
                        if (cause instanceof BadResponseException) {
                            BadResponseException responseException = (BadResponseException) cause;
                            errorInfo = new ErrorInfo(5, responseException.responseCode);
                        } else if (!(cause instanceof UnexpectedContentException) && !(cause instanceof MediaException)) {
                            // HttpSourceException and NetworkSourceException both go to the
                            // connectivity branch; other IO causes are split by error code 1002, a
                            // DRM session error or file access, with (9, 0) as the fallback.
                            boolean isHttpError = cause instanceof HttpSourceException;
                            if (!isHttpError && !(cause instanceof NetworkSourceException)) {
                                if (errorCode == 1002) {
                                    errorInfo = new ErrorInfo(21, 0);
                                } else if (cause instanceof DrmSessionError) {
                                    // The DRM session error's own cause picks the pair; each
                                    // platform exception class is checked only at or above the API
                                    // level that introduced it.
                                    Throwable drmCause = cause.getCause();
                                    drmCause.getClass();
                                    int sdkInt = MediaUtil.SDK_INT;
                                    if (sdkInt >= 21 && (drmCause instanceof MediaDrm.MediaDrmStateException)) {
                                        // The diagnostic string is parsed to an int that serves
                                        // both as the sub-code and as the input to drmErrorCode.
                                        int diagnosticCode = MediaUtil.parseErrorCode(((MediaDrm.MediaDrmStateException) drmCause).getDiagnosticInfo());
                                        errorInfo = new ErrorInfo(MetricsListener.drmErrorCode(diagnosticCode), diagnosticCode);
                                    } else if (sdkInt >= 23 && (drmCause instanceof MediaDrmResetException)) {
                                        errorInfo = new ErrorInfo(27, 0);
                                    } else if (sdkInt >= 18 && (drmCause instanceof NotProvisionedException)) {
                                        errorInfo = new ErrorInfo(24, 0);
                                    } else if (sdkInt >= 18 && (drmCause instanceof DeniedByServerException)) {
                                        errorInfo = new ErrorInfo(29, 0);
                                    } else if (drmCause instanceof DrmKeyException) {
                                        errorInfo = new ErrorInfo(23, 0);
                                    } else {
                                        // DRM causes that match nothing above give 28 for a
                                        // license error and 30 for anything else.
                                        errorInfo = new ErrorInfo(drmCause instanceof DrmLicenseException ? 28 : 30, 0);
                                    }
                                } else if ((cause instanceof FileSourceException) && (cause.getCause() instanceof FileNotFoundException)) {
                                    Throwable fileCause = cause.getCause();
                                    fileCause.getClass();
                                    Throwable errnoCause = fileCause.getCause();
                                    if (MediaUtil.SDK_INT >= 21 && (errnoCause instanceof ErrnoException) && ((ErrnoException) errnoCause).errno == OsConstants.EACCES) {
                                        errorInfo = new ErrorInfo(32, 0);
                                    } else {
                                        errorInfo = new ErrorInfo(31, 0);
                                    }
                                } else {
                                    errorInfo = new ErrorInfo(9, 0);
                                }
                            } else {
                                // The observer's current type is read under its lock; type 1 gives
                                // (3, 0) before the underlying cause is examined.
                                NetworkTypeObserver observer = NetworkTypeObserver.getInstance(metrics.context);
                                int networkType;
                                synchronized (observer.lock) {
                                    networkType = observer.networkType;
                                }
                                if (networkType == 1) {
                                    errorInfo = new ErrorInfo(3, 0);
                                } else {
                                    // Otherwise the wrapped cause decides: unknown host gives 6,
                                    // socket timeout gives 7, an HTTP source error of type 1 gives
                                    // 4, and anything else gives 8.
                                    Throwable networkCause = cause.getCause();
                                    if (networkCause instanceof UnknownHostException) {
                                        errorInfo = new ErrorInfo(6, 0);
                                    } else if (networkCause instanceof SocketTimeoutException) {
                                        errorInfo = new ErrorInfo(7, 0);
                                    } else if (isHttpError && ((HttpSourceException) cause).type == 1) {
                                        errorInfo = new ErrorInfo(4, 0);
                                    } else {
                                        errorInfo = new ErrorInfo(8, 0);
                                    }
                                }
                            }
                        } else {
                            errorInfo = new ErrorInfo(mediaLoad ? 10 : 11, 0);
                        }
                    } else if (isRendererError && (formatSupport == 0 || formatSupport == 1)) {
                        errorInfo = new ErrorInfo(35, 0);
                    } else if (isRendererError && formatSupport == 3) {
                        errorInfo = new ErrorInfo(15, 0);
                    } else if (isRendererError && formatSupport == 2) {
                        errorInfo = new ErrorInfo(23, 0);
                    } else if (cause instanceof DecoderInitError) {
                        int diagnosticCode = MediaUtil.parseErrorCode(((DecoderInitError) cause).diagnosticInfo);
                        errorInfo = new ErrorInfo(13, diagnosticCode);
                    } else if (cause instanceof DecoderError) {
                        int diagnosticCode = MediaUtil.parseErrorCode(((DecoderError) cause).diagnosticInfo);
                        errorInfo = new ErrorInfo(14, diagnosticCode);
                    } else if (cause instanceof OutOfMemoryError) {
                        errorInfo = new ErrorInfo(14, 0);
                    } else if (cause instanceof AudioInitError) {
                        AudioInitError initError = (AudioInitError) cause;
                        errorInfo = new ErrorInfo(17, initError.errorCode);
                    } else if (cause instanceof AudioWriteError) {
                        AudioWriteError writeError = (AudioWriteError) cause;
                        errorInfo = new ErrorInfo(18, writeError.errorCode);
                    } else if (MediaUtil.SDK_INT >= 16 && (cause instanceof MediaCodec.CryptoException)) {
                        int cryptoErrorCode = ((MediaCodec.CryptoException) cause).getErrorCode();
                        errorInfo = new ErrorInfo(MetricsListener.drmErrorCode(cryptoErrorCode), cryptoErrorCode);
                    } else {
                        // Any cause not matched above falls to (22, 0).
                        errorInfo = new ErrorInfo(22, 0);
                    }
                }

                // The event carries the time since session start, both mapped codes and the
                // original error object.
                PlaybackErrorEvent build = MetricsBuilders.newErrorEventBuilder().setTimeSinceCreatedMillis(elapsedRealtime - metrics.startTimeMs)
                        .setErrorCode(errorInfo.errorCode)
                        .setSubErrorCode(errorInfo.subErrorCode)
                        .setException(error)
                        .build();

                metrics.playbackSession.reportPlaybackErrorEvent(build);
                metrics.reportPending = true;
                metrics.pendingError = null;
            }

            // The starting value 10 survives only on one path: playback state 2, a last state
            // other than 0 or 2, playWhenReady true and a non-zero suppression reason.
            int state = 10;
            // With flag 2, a track type missing from the current tracks clears its stored format
            // and reports a change with a null format; when none of the three types is present at
            // all, nothing is cleared.
            if (events.contains(2)) {
                Tracks tracks = ((PlayerImpl) player).currentTracks();
                boolean hasVideo = tracks.containsType(2);
                boolean hasAudio = tracks.containsType(1);
                boolean hasText = tracks.containsType(3);
                if (hasVideo || hasAudio || hasText) {
                    if (!hasVideo) {
                        if (!MediaUtil.areEqual(metrics.videoFormat, null)) {
                            int reason = metrics.videoFormat == null ? 1 : 0;
                            metrics.videoFormat = null;
                            metrics.reportTrackChange(1, elapsedRealtime, null, reason);
                        }
                    }

                    if (!hasAudio) {
                        if (!MediaUtil.areEqual(metrics.audioFormat, null)) {
                            int reason = metrics.audioFormat == null ? 1 : 0;
                            metrics.audioFormat = null;
                            metrics.reportTrackChange(0, elapsedRealtime, null, reason);
                        }
                    }

                    if (!hasText) {
                        if (!MediaUtil.areEqual(metrics.textFormat, null)) {
                            int reason = metrics.textFormat == null ? 1 : 0;
                            metrics.textFormat = null;
                            metrics.reportTrackChange(2, elapsedRealtime, null, reason);
                        }
                    }
                }
            }

            // A pending video format is applied only when canReport accepts it and its height is
            // known; a format with height -1 stays pending until invoke fills in its size from a
            // video size event.
            if (metrics.canReport(metrics.pendingVideoFormat)) {
                PendingFormat pendingFormat = metrics.pendingVideoFormat;
                Format format = (Format) pendingFormat.format;
                if (format.height != -1) {
                    int reason = pendingFormat.selectionReason;
                    if (!MediaUtil.areEqual(metrics.videoFormat, format)) {
                        int i;
                        // The selection reason is passed through, except that reason 0 on the
                        // first format of a type becomes 1. For example, the first video format
                        // with reason 0 reports 1, and a later switch with reason 0 reports 0.
                        if (metrics.videoFormat == null && reason == 0) {
                            i = 1;
                        } else {
                            i = reason;
                        }
                        metrics.videoFormat = format;
                        metrics.reportTrackChange(1, elapsedRealtime, format, i);
                    }

                    // The pending format is cleared even when it equals the current one, so an
                    // identical format is dropped without a report.
                    metrics.pendingVideoFormat = null;
                }
            }

            // Audio uses the same rule as video but without the height check; text below repeats
            // it with track type 2.
            if (metrics.canReport(metrics.pendingAudioFormat)) {
                PendingFormat pendingFormat = metrics.pendingAudioFormat;
                Format format = (Format) pendingFormat.format;
                int reason = pendingFormat.selectionReason;
                if (!MediaUtil.areEqual(metrics.audioFormat, format)) {
                    int i;
                    if (metrics.audioFormat == null && reason == 0) {
                        i = 1;
                    } else {
                        i = reason;
                    }
                    metrics.audioFormat = format;
                    metrics.reportTrackChange(0, elapsedRealtime, format, i);
                }

                metrics.pendingAudioFormat = null;
            }

            if (metrics.canReport(metrics.pendingTextFormat)) {
                PendingFormat pendingFormat = metrics.pendingTextFormat;
                Format format = (Format) pendingFormat.format;
                int reason = pendingFormat.selectionReason;
                if (!MediaUtil.areEqual(metrics.textFormat, format)) {
                    int i;
                    if (metrics.textFormat == null && reason == 0) {
                        i = 1;
                    } else {
                        i = reason;
                    }
                    metrics.textFormat = format;
                    metrics.reportTrackChange(2, elapsedRealtime, format, i);
                }

                metrics.pendingTextFormat = null;
            }

            // The observer's type is read under its lock and translated through the table below;
            // unlisted values such as 6 and 8 map to 1.
            int observedType;
            NetworkTypeObserver observer = NetworkTypeObserver.getInstance(metrics.context);
            synchronized (observer.lock) {
                observedType = observer.networkType;
            }

            int networkType;
            switch (observedType) {
                case 0 -> networkType = 0;
                case 1 -> networkType = 9;
                case 2 -> networkType = 2;
                case 3 -> networkType = 4;
                case 4 -> networkType = 5;
                case 5 -> networkType = 6;
                case 7 -> networkType = 3;
                case 9 -> networkType = 8;
                case 10 -> networkType = 7;
                default -> networkType = 1;
            }

            // A network event is sent only when the translated type differs from the last one
            // stored, so repeated batches on the same network send nothing.
            if (networkType != metrics.networkType) {
                metrics.networkType = networkType;
                NetworkEvent networkEvent = MetricsBuilders.newNetworkEventBuilder()
                        .setNetworkType(networkType)
                        .setTimeSinceCreatedMillis(elapsedRealtime - metrics.startTimeMs)
                        .build();
                metrics.playbackSession.reportNetworkEvent(networkEvent);
            }

            PlayerImpl playerImpl = (PlayerImpl) player;
            // seeking is cleared whenever the player state is not 2, so it can only take effect
            // while state 2 lasts.
            if (playerImpl.playbackState() != 2) {
                metrics.seeking = false;
            }

            playerImpl.verifyThread();
            // hasFatalError is set only when the player has an error and this batch carries flag
            // 10, and it stays set until a batch finds no error.
            if (playerImpl.playbackInfo.error != null) {
                if (events.contains(10)) {
                    metrics.hasFatalError = true;
                }
            } else {
                metrics.hasFatalError = false;
            }

            // Priority order: seeking gives 5, then a fatal error 13, then player state 4 gives
            // 11. Player state 2 gives 2 when the last state was 0 or 2; otherwise 7 when not
            // playWhenReady, 6 when not suppressed, and 10 when suppressed. Player state 3 gives
            // 4, 3 or 9 in the same way. Player state 1 gives 12 unless no state has been reported
            // yet, and any other case keeps the last state.
            int playbackState = playerImpl.playbackState();
            if (metrics.seeking) {
                state = 5;
            } else if (metrics.hasFatalError) {
                state = 13;
            } else if (playbackState == 4) {
                state = 11;
            } else if (playbackState == 2) {
                int lastState = metrics.currentState;
                if (lastState != 0 && lastState != 2) {
                    if (!playerImpl.playWhenReady()) {
                        state = 7;
                    } else {
                        playerImpl.verifyThread();
                        if (playerImpl.playbackInfo.suppressionReason == 0) {
                            state = 6;
                        }
                    }
                } else {
                    state = 2;
                }
            } else if (playbackState == 3) {
                if (!playerImpl.playWhenReady()) {
                    state = 4;
                } else {
                    playerImpl.verifyThread();
                    state = playerImpl.playbackInfo.suppressionReason != 0 ? 9 : 3;
                }
            } else if (playbackState == 1 && metrics.currentState != 0) {
                state = 12;
            } else {
                state = metrics.currentState;
            }

            // A state event is reported only on a change, and it also sets reportPending, as an
            // error report does.
            if (metrics.currentState != state) {
                metrics.currentState = state;
                metrics.reportPending = true;
                PlaybackStateEvent stateEvent = MetricsCompat.newStateEventBuilder()
                        .setState(metrics.currentState)
                        .setTimeSinceCreatedMillis(elapsedRealtime - metrics.startTimeMs).build();
                metrics.playbackSession.reportPlaybackStateEvent(stateEvent);
            }

            // Flag 1028 ends the current session, then removes every session and finishes the
            // created ones; unlike the branches above, this one checks the listener for null
            // first.
            if (events.contains(1028)) {
                SessionManager sessionManager = metrics.sessionManager;
                EventTime eventTime = (EventTime) ((SparseArray) events.eventTimes).get(1028);
                eventTime.getClass();
                synchronized (sessionManager) {
                    String currentSessionId = sessionManager.currentSessionId;
                    if (currentSessionId != null) {
                        Session session = (Session) sessionManager.sessions.get(currentSessionId);
                        // The current id must map to a session in the map; otherwise this throws
                        // before anything is removed.
                        session.getClass();
                        sessionManager.endCurrentSession(session);
                    }
                    Iterator iterator = sessionManager.sessions.values().iterator();
                    while (iterator.hasNext()) {
                        Session session = (Session) iterator.next();
                        iterator.remove();
                        if (session.created) {
                            SessionListener sessionListener = sessionManager.listener;
                            if (sessionListener != null) {
                                String sessionId = session.id;
                                ((MetricsListener) sessionListener).finishSession(eventTime, sessionId);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * first is the FileTask and second the FileRequest. Both are stored on the task before its
     * onReady runnable runs, so the runnable sees them; with no runnable they are stored silently.
     */
    @Override
    public void onFileReady(File file) {
        FileTask task = (FileTask) first;
        FileRequest request = (FileRequest) second;

        task.request = request;
        task.file = file;
        final Runnable runnable = task.onReady;
        if (runnable != null) {
            runnable.run();
        }
    }

    /**
     * first is an AppSettings, possibly null, and second the app id. The start task goes to the
     * SDK executor only when the settings and the user's autoLogAppEvents setting both enable auto
     * logging and AppEventReporter.started is still false. Every level catches any Throwable and
     * passes it to CrashGuard, and a class CrashGuard reports as disabled is skipped.
     */
    public void reportAppEvent() {
        AppSettings settings = (AppSettings) first;
        String appId = (String) second;
        AppEventReporter reporter = AppEventReporter.INSTANCE;
        if (!CrashGuard.isDisabled(AppEventReporter.class)) {
            try {
                boolean autoLogEnabled = false;
                boolean settingsEnabled = settings != null && settings.autoLogEnabled;
                Sdk sdk = Sdk.INSTANCE;
                UserSettings userSettings = UserSettings.INSTANCE;
                if (!CrashGuard.isDisabled(UserSettings.class)) {
                    try {
                        UserSettings.INSTANCE.initialize();
                        // If initialize or the read throws, autoLogEnabled stays false, so nothing
                        // is started.
                        autoLogEnabled = UserSettings.autoLogAppEvents.isEnabled();
                    } catch (Throwable th) {
                        CrashGuard.handle(UserSettings.class, th);
                    }
                }

                if (settingsEnabled && autoLogEnabled) {
                    AppEventReporter instance = AppEventReporter.INSTANCE;
                    if (!CrashGuard.isDisabled(instance)) {
                        try {
                            if (!AppEventReporter.started) {
                                // started is set before the task is submitted, so a later call on
                                // the same thread submits nothing.
                                AppEventReporter.started = true;
                                Sdk.executor().execute(new androidx.activity.d_2(appId, 27));
                            }
                        } catch (Throwable th) {
                            CrashGuard.handle(instance, th);
                        }
                    }
                }
            } catch (Throwable th) {
                CrashGuard.handle(AppEventReporter.class, th);
            }
        }
    }

    /**
     * Fans one change event out to two listeners in order; if the first throws, the second is
     * never called.
     */
    @Override
    public void onChanged(ChangeEvent event) {
        ChangeListener firstListener = (ChangeListener) first;
        ChangeListener secondListener = (ChangeListener) second;
        firstListener.onChanged(event);
        secondListener.onChanged(event);
    }

    /**
     * first is the store and second the file; the file is removed through FileStoreImpl whatever
     * outcome is passed in.
     */
    @Override
    public void deleteFile(Object obj) {
        FileStore store = (FileStore) first;
        File file = (File) second;
        Outcome outcome = (Outcome) obj;
        ((FileStoreImpl) store).remove(file);
    }

    /**
     * Kind 19 deletes events by id in a single statement; any other kind records every entry of
     * the captured map as a dropped event.
     */
    @Override
    public Object run() {
        switch (kind) {
            case 19: {
                Uploader uploader = (Uploader) first;
                Iterable iterable = (Iterable) second;
                EventDatabase eventStore = (EventDatabase) uploader.eventStore;
                eventStore.getClass();
                // An empty id collection is skipped, so no DELETE with an empty IN list is ever
                // built.
                if (iterable.iterator().hasNext()) {
                    String eventsWhereString = "DELETE FROM events WHERE _id in " + EventDatabase.toInClause(iterable);
                    eventStore.getDatabase().compileStatement(eventsWhereString).execute();
                }
                return null;
            }
            default: {
                Uploader uploader = (Uploader) first;
                Map map = (Map) second;
                uploader.getClass();
                // Each entry's key is the rejection message and its Integer value the event id,
                // widened to long; every entry is recorded with the INVALID_PAYLOD reason.
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    long eventId = ((Integer) entry.getValue()).intValue();
                    DropReason rejectionReason = DropReason.INVALID_PAYLOD;
                    String rejectionMessage = (String) entry.getKey();
                    ((EventDatabase) uploader.metricsStore).recordDroppedEvent(eventId, rejectionReason, rejectionMessage);
                }
                return null;
            }
        }
    }

    /**
     * Kinds 0 to 3 and 5 to 9 only null-check the listener; any other kind, including 4, sizes the
     * pending video format with the VideoSize captured in second.
     */
    @Override
    public void invoke(Object p0) {
        switch (kind) {
            case 0 -> ((AnalyticsListener) p0).getClass();
            case 1 -> ((AnalyticsListener) p0).getClass();
            case 2 -> ((AnalyticsListener) p0).getClass();
            case 3 -> ((AnalyticsListener) p0).getClass();
            case 5 -> ((AnalyticsListener) p0).getClass();
            case 6 -> ((AnalyticsListener) p0).getClass();
            case 7 -> ((AnalyticsListener) p0).getClass();
            case 8 -> ((AnalyticsListener) p0).getClass();
            case 9 -> ((AnalyticsListener) p0).getClass();
            default -> {
                VideoSize videoSize = (VideoSize) second;
                MetricsListener metrics = (MetricsListener) (AnalyticsListener) p0;
                PendingFormat pendingFormat = metrics.pendingVideoFormat;
                if (pendingFormat != null) {
                    Format format = (Format) pendingFormat.format;
                    // Fill in the size of a video format that had none yet
                    if (format.height == -1) {
                        // The rebuilt format keeps the original selection reason and session id.
                        // For example, a pending format with height -1 and a 1280x720 video size
                        // becomes a 1280x720 copy that onEvents can then report.
                        FormatBuilder builder = new FormatBuilder(format);
                        builder.width = videoSize.width;
                        builder.height = videoSize.height;
                        Format sizedFormat = new Format(builder);
                        metrics.pendingVideoFormat = new PendingFormat(sizedFormat, pendingFormat.selectionReason, (String) pendingFormat.sessionId);
                    }
                }

                int width = videoSize.width;
            }
        }
    }

    /**
     * Kind 11 builds one video track info per format in the group, each flagged for whether it
     * fits the viewport limit; any other kind builds text track infos with the captured language.
     * Both return the first count slots of a growing array.
     */
    @Override
    public e2_2 createSamples(int groupIndex, TrackGroup group, int[] formatSupport) {
        switch (kind) {
            case 11: {
                SelectionParameters parameters = (SelectionParameters) first;
                int[] mixedMimeTypeSupports = (int[]) second;
                d2_2 ordering = TrackSelector.FORMAT_ORDERING;
                // mixedMimeTypeSupports is indexed by group and formatSupport by format, so
                // groupIndex and every format index must be in range.
                int mixedSupport = mixedMimeTypeSupports[groupIndex];
                int viewportWidth = parameters.viewportWidth;
                int viewportHeight;
                int maxPixels;
                // Smallest pixel count among formats that still fill the viewport
                if (viewportWidth != Integer.MAX_VALUE && (viewportHeight = parameters.viewportHeight) != Integer.MAX_VALUE) {
                    maxPixels = Integer.MAX_VALUE;
                    for (int i = 0; i < group.length; i++) {
                        Format format = group.formats[i];
                        int width = format.width;
                        if (width > 0) {
                            int height = format.height;
                            if (height > 0) {
                                int targetWidth;
                                int targetHeight;
                                // When orientation may change and the format and viewport
                                // orientations differ, the viewport sides are swapped so they are
                                // compared in the format's orientation.
                                if (parameters.viewportOrientationMayChange && (width > height) != (viewportWidth > viewportHeight)) {
                                    targetHeight = viewportWidth;
                                    targetWidth = viewportHeight;
                                } else {
                                    targetWidth = viewportWidth;
                                    targetHeight = viewportHeight;
                                }

                                // Cross-multiplying compares aspect ratios without division, then
                                // scales the format to fit the target, rounding up. For a
                                // 1920x1080 format and a 1280x720 target, 1920*720 and 1080*1280
                                // are both 1382400, so the size is (1280, (1382400+1919)/1920 =
                                // 720).
                                int widthProduct = width * targetHeight;
                                int heightProduct = height * targetWidth;
                                Point maxVideoSize;
                                if (widthProduct >= heightProduct) {
                                    int sdkInt = MediaUtil.SDK_INT;
                                    int scaledHeight = (heightProduct + width - 1) / width;
                                    maxVideoSize = new Point(targetWidth, scaledHeight);
                                } else {
                                    int sdkInt = MediaUtil.SDK_INT;
                                    int scaledWidth = (widthProduct + height - 1) / height;
                                    maxVideoSize = new Point(scaledWidth, targetHeight);
                                }
                                int formatWidth = format.width;
                                int pixels = formatWidth * height;
                                // A format fills the viewport when both sides reach at least 98%
                                // of the fitted size after truncation, and the smallest such pixel
                                // count becomes the limit. A fitted 1280x720 needs width of at
                                // least 1254 and height of at least 705.
                                if (formatWidth >= (int) (maxVideoSize.x * 0.98F) && height >= (int) (maxVideoSize.y * 0.98F) && pixels < maxPixels) {
                                    maxPixels = pixels;
                                }
                            }
                        }
                    }
                } else {
                    // Without both viewport sides set, maxPixels stays MAX_VALUE and every format
                    // counts as within the viewport.
                    maxPixels = Integer.MAX_VALUE;
                }

                com.bumptech.glide.d_2.j(4, "initialCapacity");
                Object[] infos = new Object[4];
                int index = 0;
                int count = 0;
                while (index < group.length) {
                    int pixelCount = group.formats[index].pixelCount();
                    // maxPixels is also MAX_VALUE when no format filled the viewport, and then all
                    // formats pass; otherwise a format with unknown pixel count (-1) fails.
                    boolean withinViewport = maxPixels == Integer.MAX_VALUE || pixelCount != -1 && pixelCount <= maxPixels;
                    int support = formatSupport[index];
                    VideoTrackInfo info = new VideoTrackInfo(groupIndex, group, index, parameters, support, mixedSupport, withinViewport);
                    int newCount = count + 1;
                    // The array starts with 4 slots and grows through Capacities.expand only when
                    // the next info would not fit.
                    if (infos.length < newCount) {
                        infos = Arrays.copyOf(infos, Capacities.expand(infos.length, newCount));
                    }
                    infos[count] = info;
                    index++;
                    count = newCount;
                }

                return s0_2.p(count, infos);
            }
            default: {
                SelectionParameters parameters = (SelectionParameters) first;
                // Text infos carry the captured language and get no viewport filtering.
                String language = (String) second;
                d2_2 ordering = TrackSelector.FORMAT_ORDERING;
                com.google.common.collect.o0_2 emptyIterator = s0_2.b;
                com.bumptech.glide.d_2.j(4, "initialCapacity");
                Object[] infos = new Object[4];
                int index = 0;
                int count = 0;
                while (index < group.length) {
                    int support = formatSupport[index];
                    TextTrackInfo info = new TextTrackInfo(groupIndex, group, index, parameters, support, language);
                    int newCount = count + 1;
                    if (infos.length < newCount) {
                        infos = Arrays.copyOf(infos, Capacities.expand(infos.length, newCount));
                    }
                    infos[count] = info;
                    index++;
                    count = newCount;
                }

                return s0_2.p(count, infos);
            }
        }
    }

    @Override
    public void migrate(NativePointer oldRealm, NativePointer newRealm, NativePointer schema) {
        RealmDatabase database = (RealmDatabase) first;
        Values.requireValue(second);

        throw null;
    }

    /**
     * kind picks which captured AuthManager flow this task completes; the default kind instead
     * hands the captured intent to the MessageService.
     */
    @Override
    public void onComplete(Task task) {
        String failureCode = "INVALID_VERIFICATION_CODE";
        String token = null;
        switch (kind) {
            case 0: {
                AuthManager authManager = (AuthManager) first;
                Function1 completion = (Function1) second;
                // If reading the result or saving the token throws, including getResult on a
                // failed task, the completion gets null and nothing is rethrown; a successful task
                // with no TokenResult saves and reports null.
                try {
                    TokenResult result = (TokenResult) task.getResult();
                    String idToken;
                    if (result != null) {
                        idToken = result.token;
                    } else {
                        idToken = null;
                    }
                    authManager.tokenStore.save(idToken);
                    completion.invoke(idToken);
                } catch (Exception e2) {
                    completion.invoke(null);
                }
                return;
            }
            // On failure, invalid credentials give INVALID_VERIFICATION_CODE and a disabled user
            // gives USER_BLOCKED_CODE. Any other failure reports null.
            case 1: {
                AuthManager authManager = (AuthManager) first;
                Function1 completion = (Function1) second;
                boolean successful = task.isSuccessful();
                String tag = authManager.tag;
                if (successful) {
                    Log.d(tag, "signInWithCredential:success");
                    // On success the completion goes on to reloadCurrentUser, which decides what
                    // it receives.
                    authManager.reloadCurrentUser(completion);
                } else {
                    Log.w(tag, "signInWithCredential:failure", task.getException());
                    // A null exception is neither an InvalidCredentialsException nor an
                    // InvalidUserException, so it also leads to null.
                    if (!(task.getException() instanceof InvalidCredentialsException)) {
                        Exception exception = task.getException();
                        AuthException authException = exception instanceof InvalidUserException ? (InvalidUserException) exception : null;
                        if (!Equality.areEqual(authException != null ? authException.errorCode : null, "ERROR_USER_DISABLED")) {
                            completion.invoke(null);
                            return;
                        }
                        failureCode = "USER_BLOCKED_CODE";
                    }

                    completion.invoke(failureCode);
                }
                return;
            }
            case 2: {
                AuthManager authManager = (AuthManager) first;
                Function1 completion = (Function1) second;
                if (task.isSuccessful()) {
                    // On success the completion is wrapped in an AuthCallback of kind 0 before the
                    // reload; on failure it gets FALSE at once.
                    authManager.reloadCurrentUser(new AuthCallback(0, completion));
                } else {
                    completion.invoke(Boolean.FALSE);
                }
                return;
            }
            case 3: {
                AuthManager authManager = (AuthManager) first;
                Function1 completion = (Function1) second;
                // token stays null on failure, so the completion runs on both paths with either
                // the result string or null.
                if (!task.isSuccessful()) {
                    Object[] args = {"Fetching FCM registration token failed", task.getException()};
                    LogTree.warn(args);
                } else {
                    token = (String) task.getResult();
                    Object[] args = new Object[0];
                    LogTree.debug(args);
                }

                completion.invoke(token);
                return;
            }
            // On failure invalid credentials give INVALID_VERIFICATION_CODE; other failures
            // report null.
            case 4: {
                AuthManager authManager = (AuthManager) first;
                Function1 completion = (Function1) second;
                boolean successful = task.isSuccessful();
                String tag = authManager.tag;
                if (successful) {
                    Log.d(tag, "signInWithCredential:success");
                    authManager.reloadCurrentUser(completion);
                } else {
                    Log.w(tag, "signInWithCredential:failure", task.getException());
                    if (task.getException() instanceof InvalidCredentialsException) {
                        completion.invoke("INVALID_VERIFICATION_CODE");
                    } else {
                        completion.invoke(null);
                    }
                }
                return;
            }
            // Any other kind ignores the task's result and forwards the captured intent to the
            // service.
            default: {
                MessageService service = (MessageService) first;
                Intent intent = (Intent) second;
                int mode = MessageService.mode;
                service.handleIntent(intent);
                return;
            }
        }
    }

    /**
     * Delegates to the margin insets helper with the captured Function3 and initial margin,
     * returning its result unchanged.
     */
    @Override
    public WindowInsetsInfo onApplyWindowInsets(View view, WindowInsetsInfo insets) {
        return DataBindingsUtilsKt.invokeMarginInsetsListener((Function3) first, (InitialMargin) second, view, insets);
    }

    /**
     * When the task finishes, its key is removed from the pending map while holding the
     * deduplicator's monitor, and the same task is returned so a chained continuation sees its
     * result unchanged.
     */
    @Override
    public Object then(Task that) {
        RequestDeduplicator deduplicator = (RequestDeduplicator) first;
        String key = (String) second;

        synchronized (deduplicator) {
            deduplicator.pendingRequests.remove(key);
            return that;
        }
    }
}
