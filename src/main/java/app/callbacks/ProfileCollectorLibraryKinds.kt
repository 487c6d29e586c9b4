package app.callbacks

import keys.StoreKeys
import kotlinx.coroutines.flow.FlowCollector
import settings.TextSetting
import state.StateSource
import store.StoreSnapshot
import updates.StateUpdate

// Library code that R8 merged into ProfileCollector's shared collector class (KIND_PIECES: Firebase
// Sessions' session-datastore mapping of the stored preferences to its session data; KIND_COMBINED: a
// library state flow). It needs those libraries' internal classes, and Firebase Sessions is not served,
// so it stays out of the build (build-excludes.txt); the app's kinds stay in ProfileCollector.
internal suspend fun emitProfileCollectorLibraryKind(kind: Int, target: Any, extra: Any?, value: Any?) {
        when (kind) {
            ProfileCollector.KIND_PIECES -> {
                // Passes the snapshot's text entry downstream wrapped in TextSetting; a null entry
                // is passed on as null.
                val collector = target as FlowCollector<Any?>
                val snapshot = value as StoreSnapshot
                collector.emit(
                    TextSetting(snapshot.get(StoreKeys.TEXT_KEY) as String?)
                )
            }

            ProfileCollector.KIND_COMBINED -> {
                // The emitted value is ignored; each emission only triggers reading the current
                // state of the source held in extra.
                val collector = target as FlowCollector<Any?>
                val source = extra as StateSource
                collector.emit(StateUpdate(source, source.current()))
            }
        }
}
