package unnamed

import java.util.LinkedHashMap
import java.util.concurrent.CancellationException

public class ViewingAccessCollector(
    private val owner: ViewingAccessManager,
    private val accessId: Long,
    private val session: ClientSession,
    private val requestKind: ViewerChannel,
) {
    public suspend fun run(scope: TaskScope): Any? {
        launchTask(
            scope,
            block = ContinuationTask(
                requestKind,
                owner,
                scope,
                null,
                13
            )
        )
        // Publishes the current state, then waits before publishing again.
        while (true) {
            // Each pass reloads the shared state, so a replaced or cleared access ends the loop
            // instead of sending stale data.
            val webState = owner.accessState.current.value as WebState?
            if (webState == null || webState.accessId != accessId) {
                throw CancellationException("Viewing access unavailable")
            }

            val noImage = ImageKind.None
            var none = webState.imageKind
            val content =
                webState.display
            val serializer =
                LinkedHashMap<String, JsonNode>()
            serializer["access"] =
                JsonFactory.primitive(if (webState.isOpen) "open" else "authorized")
            serializer["notice"] =
                JsonFactory.primitive(webState.notice)
            serializer["hasImage"] =
                JsonScalar(none != noImage, false, null)
            val ordinal =
                none.ordinal
            // Maps the image kind's ordinal to its wire name: 0 none, 1 logo, 2 live, 3 retained;
            // any other ordinal is treated as unreachable.
            var str: String
            str = if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            Invariants.unreachable()
                            return null
                        } else {
                            "retained"
                        }
                    } else {
                        "live"
                    }
                } else {
                    "logo"
                }
            } else {
                "none"
            }
            serializer["imageKind"] =
                JsonFactory.primitive(str)
            var serializer2 =
                LinkedHashMap<String, JsonNode>()
            serializer2["background"] =
                JsonFactory.primitive(content.background)
            serializer2["title"] =
                JsonFactory.primitive(content.title)
            serializer2["titleEnabled"] =
                JsonScalar(
                    content.titleEnabled,
                    false,
                    null
                )
            serializer2["titleLayout"] =
                WebState.layoutToJson(
                    content.titleLayout
                )
            serializer2["controlsLayout"] =
                WebState.layoutToJson(
                    content.controlsLayout
                )
            serializer["display"] =
                JsonObjectNode(serializer2)
            serializer2 =
                serializer
            // The whole state is serialized before the permission check so the lock is held only
            // for the comparison.
            var str2 = JsonObjectNode(serializer2).toString()
            val registry =
                owner.accessState
            // Authorization and the active grant id are read under one lock, so both checks see
            // the same registry state.
            val permitted = synchronized(registry.lock) {
                registry.isAuthorized(session) && accessId == registry.activeGrant.id
            }
            // Permission is checked again right before sending, because access may be revoked
            // while the payload was built or during the previous wait.
            if (!permitted) {
                throw CancellationException("Viewing access revoked")
            }
            owner.sendState(
                requestKind,
                str2
            )
            // Waits at most WAIT_LIMIT for a change to the observed state, then loops and
            // republishes even if nothing changed.
            withTimeLimit(
                ViewingAccessManager.WAIT_LIMIT,
                block = SuspendTaskLambda(
                    owner,
                    webState,
                    null,
                    24.toByte()
                )
            )
        }
    }
}
