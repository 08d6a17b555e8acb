/*
 * Runs a zero-argument action picked by kind against the single stored argument arg, covering many
 * unrelated small jobs. These include dropping a cache entry, stopping or cancelling, looking up
 * the input-method service, disposing a composition, draining an invalidation queue, parsing
 * Cookie headers, collecting URL parameters, resolving a route and reading RTSP state. Most cases
 * cast arg to the type that case expects, so a kind paired with the wrong arg fails with
 * ClassCastException. Cases with no result return Unit.INSTANCE. Kind 28 and unknown kinds hand
 * off to a new PermissionStates built with the same arg and kind.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Trace;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.InputMethodManager;

import info.garbetia.screenstream.rtsp.internal.rtsp.server.NetworkHelper;
import info.garbetia.screenstream.rtsp.settings.RtspSettingsImpl;
import info.garbetia.screenstream.rtsp.ui.RtspError;
import info.garbetia.screenstream.rtsp.ui.RtspPermissionActions;
import info.garbetia.screenstream.rtsp.ui.RtspState;
import info.garbetia.screenstream.settings.AppSettings;
import info.garbetia.screenstream.settings.AppSettings$Data;
import info.garbetia.screenstream.ui.RuntimePermissionHostKt$RuntimePermissionHost$runtimePermissions$1$1;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CancellationException;

public final class ActionInvoker implements ParamState {
    /**
     * Selects the switch branch and is fixed at construction; the ten-argument constructor always
     * sets it to 27.
     */
    public final byte kind;
    public final Object arg;

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        // none stays null and is what case 6 returns when there is no Java declaration. i is 0 and
        // serves both as the loop start in case 14 and as the false operand in case 13.
        Object none = null;
        int i = 0;
        Object value = this.arg;
        switch (kind) {
            case 0:
                File cacheFile = (File) value;
                // The entry is removed while holding FileCache.lock and is keyed by absolute path,
                // so two relative paths to the same file remove the same key.
                synchronized (FileCache.lock) {
                    FileCache.entries.remove(cacheFile.getAbsolutePath());
                }
                return Unit.INSTANCE;
            case 1:
                ((Stoppable) value).stop();
                return Unit.INSTANCE;
            case 2:
                CoroutineScope scope = (CallScope) value;
                // The CancellationException carries a ClosedConnectionException as its cause
                // before it is applied to the call's coroutine context.
                CancellationException che = Cancellations.create("Call context was cancelled by `HttpRequestLifecycle` plugin", new ClosedConnectionException("Connection was closed"));
                CommonUtils.cancel(scope.getCoroutineContext(), che);
                return Unit.INSTANCE;
            case 3:
                return AbstractSocketAddress.resolve(((CoroutineScope) value).getCoroutineContext());
            case 4:
                // getClass() throws NullPointerException when the context has no input-method
                // service, instead of returning null.
                Object systemService = ((View) ((StateHolder2) value).secondary).getContext().getSystemService("input_method");
                systemService.getClass();
                return (InputMethodManager) systemService;
            case 5:
                Object systemService2 = ((View) ((ViewHolder) value).view).getContext().getSystemService("input_method");
                systemService2.getClass();
                return (InputMethodManager) systemService2;
            case 6:
                Type composeType = ((TypeHolder) value).type;
                JavaDeclarationType javaDeclarationType;
                // Only a JavaDeclarationType yields findJavaDeclaration(); any other type,
                // including null, ends with none.
                if (composeType instanceof JavaDeclarationType) {
                    javaDeclarationType = (JavaDeclarationType) composeType;
                } else {
                    javaDeclarationType = null;
                }
                if (javaDeclarationType != null) {
                    return javaDeclarationType.findJavaDeclaration();
                }
                return none;
            case 7:
                Holder holder = (Holder) value;
                // The composition is disposed only when the state reads false and a context
                // exists; otherwise nothing happens.
                if (!(Boolean) holder.state.getValue()) {
                    CompositionContext compositionContext = holder.context;
                    if (compositionContext != null) {
                        compositionContext.dispose();
                    }
                }
                return Unit.INSTANCE;
            case 8:
                Failure failure = ((Wrapper) value).error;
                // A null error is ignored, so only a present failure is logged.
                if (failure != null) {
                    Logger.logError(failure);
                }
                return Unit.INSTANCE;
            case 9:
                View view = ((ViewWrapper) value).view;
                // false is BaseInputConnection's fullEditor flag, so the connection is created as
                // a non-full editor for the view.
                return new BaseInputConnection(view, false);
            case 10:
                Store store = ((StoreWrapper) value).store.store;
                // Nothing happens when the store is already valid. If it is not valid but already
                // composing, the problem is reported, and entry and the composing flag are still
                // set.
                if (!store.isValid) {
                    if (store.isComposing) {
                        ErrorReporter.report("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?");
                    }
                    store.enter();
                    store.isComposing = true;
                }
                return Unit.INSTANCE;
            case 11:
                return (Locale) value;
            case 12:
                ((NetworkMonitor) value).handle(Defaults.INSTANCE);
                return Unit.INSTANCE;
            case 13:
                Container container = (Container) value;
                // The result is true when visibility is anything but Hidden; otherwise it is i !=
                // 0, which is false because i is 0.
                return (Visibility) ((Observable) container.state.current).getValue() != Visibility.Hidden ? true : i != 0;
            case 14:
                InvalidationQueue queue = (InvalidationQueue) value;
                // The scheduled flag is cleared before the buffers are drained.
                queue.scheduled = false;
                HashSet hashSet = new HashSet();
                NodeBuffer layoutNodes = queue.layoutNodes;
                if (layoutNodes != null) {
                    Object[] objArr = layoutNodes.content;
                    int i2 = layoutNodes.size;
                    for (int i3 = i; i3 < i2; i3++) {
                        Node layoutNode = (Node) objArr[i3];
                        NodeBuffer layoutEntries = queue.layoutEntries;
                        // The entries buffer is created on first use. entryAt(i3) pairs each entry
                        // with the node at the same index.
                        if (layoutEntries == null) {
                            layoutEntries = new NodeBuffer();
                            queue.layoutEntries = layoutEntries;
                        }
                        Entry entry = (Entry) layoutEntries.entryAt(i3);
                        ElementNode headNode = (ElementNode) layoutNode.nodes.head;
                        // Only a node whose head is attached is invalidated; detached nodes are
                        // passed over but are still dropped when the buffer is cleared.
                        if (headNode.attached) {
                            InvalidationQueue.invalidate(headNode, entry);
                        }
                    }
                    // Both the node buffer and its paired entry buffer are cleared after the loop,
                    // so the next drain starts empty and the indices stay paired.
                    layoutNodes.clear();
                    NodeBuffer storedLayoutEntries = queue.layoutEntries;
                    if (storedLayoutEntries != null) {
                        storedLayoutEntries.clear();
                    }
                }
                NodeBuffer nodes = queue.nodes;
                if (nodes != null) {
                    Object[] objArr2 = nodes.content;
                    int i4 = nodes.size;
                    for (int i5 = i; i5 < i4; i5++) {
                        ElementNode node = (ObservedNode) objArr2[i5];
                        NodeBuffer nodeEntries = queue.nodeEntries;
                        if (nodeEntries == null) {
                            nodeEntries = new NodeBuffer();
                            queue.nodeEntries = nodeEntries;
                        }
                        Entry entry2 = (Entry) nodeEntries.entryAt(i5);
                        if (node.attached) {
                            InvalidationQueue.invalidate(node, entry2);
                        }
                    }
                    nodes.clear();
                    NodeBuffer storedNodeEntries = queue.nodeEntries;
                    if (storedNodeEntries != null) {
                        storedNodeEntries.clear();
                    }
                }
                Iterator it2 = hashSet.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        break;
                    }
                    ((ObservedNode) it2.next()).refresh();
                }
                return Unit.INSTANCE;
            case 15:
                HolderFloatVisibility visibilityHolder = (HolderFloatVisibility) value;
                // Only an exact 1.0f gives Visible; any other value, such as 0.99f, gives Hidden.
                if (((Number) visibilityHolder.animation.currentValue()).floatValue() == 1.0f) {
                    return Visibility2.Visible;
                }
                return Visibility2.Hidden;
            case 16:
                ObjectBridge bridge = (ObjectBridge) value;
                return (CoroutineScope) bridge.fourth;
            case 17:
                return ((SwitchLambda) value).computeValue();
            case 18:
                return NetworkHelper.lazyInit((NetworkHelper) value);
            case 19:
                StateSource source = (StateSource) value;
                return new StateSourceWrapper(source);
            case 20:
                PolymorphicSerializer serializer = (PolymorphicSerializer) value;
                // This builds an open polymorphic descriptor with no type-parameter descriptors,
                // whose elements come from DispatchLambda of kind 11. It is then wrapped together
                // with the serializer's base class.
                SerialDescriptorImpl descriptor = SerialDescriptorsKt.buildSerialDescriptor("kotlinx.serialization.Polymorphic", PolymorphicKind.OPEN, new SerialDescriptor[0], new DispatchLambda(serializer, (byte) 11));
                KClass baseClass = serializer.baseClass;
                baseClass.getClass();
                return new ContextDescriptor(descriptor, baseClass);
            case 21:
                DeferredValue deferredValue = (DeferredValue) value;
                return DeferredValue.create(deferredValue);
            case 22:
                PositionDispatcher dispatcher = (PositionDispatcher) value;
                dispatcher.pending = null;
                // pending is cleared before the dispatch runs. The finally block ends the trace
                // section even when dispatch throws.
                Trace.beginSection("OnPositionedDispatch");
                try {
                    dispatcher.dispatch();
                    return Unit.INSTANCE;
                } finally {
                    Trace.endSection();
                }
            case 23:
                ListEntry[] entries = (ListEntry[]) value;
                // The array is copied twice before being added to a new StateList, so later writes
                // to the entries array do not reach the returned list.
                ListEntry[] copyOf = Arrays.copyOf(entries, entries.length);
                Object[] copyOf2 = Arrays.copyOf(copyOf, copyOf.length);
                StateList stateList = new StateList();
                stateList.addAll(ListFactory.asList(copyOf2));
                return new ObservableList(stateList);
            case 24:
                Object cookies;
                List list = ((RequestContext) value).request.headers().getAll("Cookie");
                // When there are no Cookie headers at all, the shared empty map is returned
                // instead of a new HashMap.
                if (list == null) {
                    cookies = EmptyMap.INSTANCE;
                    return cookies;
                } else {
                    HashMap hashMap = new HashMap(list.size());
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        String it3 = (String) iterator.next();
                        it3.getClass();
                        // Each header value is split into name/value pairs with the CookieParser
                        // pattern, mapped by Mapper 23 and filtered by Mapper 24.
                        MappedSequence sequence = new MappedSequence(RegexPattern.findAll(CookieParser.pattern, it3), new Mapper((byte) 23));
                        LinkedHashMap linkedHashMap = new LinkedHashMap();
                        Sequence filtered = new Filtered(sequence, true, new Mapper((byte) 24));
                        for (Iterator pairs = filtered.iterator(); pairs.hasNext();) {
                            ObjectPair objectPair = (ObjectPair) pairs.next();
                            String str = (String) objectPair.second;
                            // A value quoted on both ends is unquoted, so "\"abc\"" is stored as
                            // abc. A value quoted on only one side is kept as it is.
                            if (TextMatching.startsWith(str, "\"", false) && str.endsWith("\"")) {
                                objectPair = new ObjectPair(objectPair.first, Strings.unquote(str, "\"", "\""));
                            }
                            // Within one header a repeated name keeps its last value. Because
                            // putAll runs header by header, a later header also overrides an
                            // earlier one.
                            linkedHashMap.put(objectPair.first, objectPair.second);
                        }
                        hashMap.putAll(MapUtils.toMap(linkedHashMap));
                    }
                    cookies = hashMap;
                    return cookies;
                }
            case 25:
                RequestUrl requestUrl = (RequestUrl) value;
                EncodingOption option = EncodingOptions.defaultOption;
                // Parameters from the URL builder are collected first and the extra parameters
                // after them, both into the same collector, which then builds the result.
                Collector collector = new Collector((byte) 1);
                ParameterSet parameters = requestUrl.builder.getParameters();
                parameters.getClass();
                parameters.forEachEntry(new Consumer(collector, (byte) 10));
                ParameterSet extraParameters = requestUrl.extraParameters;
                extraParameters.getClass();
                extraParameters.forEachEntry(new Consumer(collector, (byte) 11));
                return collector.build();
            case 26:
                RouteNode routeNode = (RootRouteNode) value;
                // The default match is returned unless the segment is a SegmentWrapper and every
                // one of its names leads to a child.
                RouteMatch match = RouteMatches.defaultMatch;
                Segment segment = routeNode.segment;
                l1:
                if (segment instanceof SegmentWrapper) {
                    ArrayList arrayList2 = ((SegmentWrapper) segment).names;
                    // Each name descends one level: the first child whose NamedSegment name, after
                    // Names.normalize, equals the name becomes routeNode for the next name. The
                    // name from the list is compared as it stands.
                    for (String name : (ArrayList<String>) arrayList2) {
                        Iterator iterator2 = routeNode.children.iterator();
                        while (true) {
                            if (!iterator2.hasNext()) {
                                routeNode = null;
                                break;
                            }
                            Object next = iterator2.next();
                            Segment childSegment = ((RouteNode) next).segment;
                            String name2 = null;
                            NamedSegment namedSegment = childSegment instanceof NamedSegment ? (NamedSegment) childSegment : null;
                            if (!(namedSegment == null || (name2 = namedSegment.name) == null)) {
                                name2 = Names.normalize(name2);
                            }
                            if (ArgumentChecker.equal(name2, name)) {
                                routeNode = (RouteNode) next;
                                break;
                            }
                        }
                        // If no child matches, routeNode is null and the labeled break leaves the
                        // whole branch, returning the default match.
                        if (routeNode == null) break l1;
                    }
                    ResolvedRouteMatch resolved = RouteResolver.resolve(ListUtils.of(routeNode));
                    // A null result from the resolver keeps the default match.
                    if (resolved != null) {
                        match = resolved;
                    }
                }
                return new RouteResult(match);
            case 27:
                ScopeOwner scopeOwner = (ScopeOwner) value;
                Unit unit = Unit.INSTANCE;
                ((RtspState) scopeOwner.state.getValue()).getErrorToken();
                return unit;
            case 28:
            default:
                // Kind 28 and any unlisted kind build a PermissionStates from the same arg and
                // kind and return its invoke result.
                return new PermissionStates(value, kind).invoke();
        }
    }

    /**
     * Only owner is kept, under kind 27; every other parameter is accepted and ignored.
     */
    public ActionInvoker(ScopeOwner owner, RtspError error, RtspState state, RuntimePermissionHostKt$RuntimePermissionHost$runtimePermissions$1$1 runtimePermissions, RtspPermissionActions actions, Function1 onAction, Filter filter, Context context, RtspSettingsImpl settings, StateCell mutableState) {
        this.kind = (byte) 27;
        this.arg = owner;
    }

    public ActionInvoker(Object arg, byte kind) {
        this.kind = kind;
        this.arg = arg;
    }
}
