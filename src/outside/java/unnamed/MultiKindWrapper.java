/*
 * Wraps one holder object whose expected type is chosen by the kind byte, and implements several
 * unrelated interfaces whose stateful methods cast holder to the type they need. A constructor
 * fixes kind and builds or accepts the holder, so a method only works on a wrapper built for its
 * kind; any other holder type fails with a ClassCastException. The behaviours cover
 * profile-install result logging, supertype mapping and Java class lookup, rope balancing on a
 * stack, pointer-event tracking, a lock-free listener list and writing header lines to an output
 * buffer.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.profileinstaller.ProfileInstallReceiver;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Stack;

import sun.misc.Unsafe;

public final class MultiKindWrapper implements FunctionCopyBuilder, ElementSource, InstallDiagnostics, FlowSource, RoleMarker {

    /**
     * Only the constructors set kind; toString branches on it.
     */
    public final byte kind;
    /**
     * Public and mutable; its runtime type must match what the called method casts it to.
     */
    public Object holder;


    public MultiKindWrapper(Uri uri, ClipDescription clipDescription, Uri linkUri) {
        kind = 4;
        // API level 25 and later get an InputContentHandle; older levels get a BasicContentInfo
        // built from the same three URIs.
        if (Build.VERSION.SDK_INT >= 25) {
            holder = new InputContentHandle(uri, clipDescription, linkUri);
        } else {
            holder = new BasicContentInfo(uri, clipDescription, linkUri, (byte) 10);
        }
    }

    public MultiKindWrapper(byte b) {
        kind = b;
        // Kind 16 leaves holder null. Kinds 18, 19, 24 and 26 build their own holders, with 18
        // choosing by API level 28. Every other kind falls through to a HandlerRegistry, which
        // addListener and dispatchToListeners expect.
        switch (kind) {
            case 16:
                return;
            case 18:
                holder = Build.VERSION.SDK_INT >= 28 ? new PlatformHelperV28() : new PlatformHelperBase((byte) 21);
            	return;
            case 19:
                holder = new LongKeyMap();
                return;
            case 24:
                holder = new OutputBuffer();
                return;
            case 26:
                holder = new Stack<c20>();
                return;
        }

        holder = new HandlerRegistry();
    }

    public MultiKindWrapper(long value, Payload payload) {
        kind = 25;
        holder = payload;
    }

    
    public MultiKindWrapper(final ElementRef element) {
        kind = 28;
        Objects.requireNonNull(element);
        holder = element;
    }

    public MultiKindWrapper(Object holder, byte b) {
        this.kind = b;
        this.holder = holder;
    }

    public MultiKindWrapper(final PackageFragmentProto element) {
        kind = 9;
        ResultCollector con = new ResultCollector((byte) 1);
        ProtoNames ctx = new ProtoNames(
                       Objects.requireNonNull(element.strings),
                       Objects.requireNonNull(element.qualifiedNames));
        // The package member is read only when flag bit 4 is set; each class proto is then loaded
        // with the same name tables and collected in list order.
        if ((element.flags & 4) == 4) {
            PackageProto type = element.packageProto;
            Objects.requireNonNull(type);
            Helpers.loadPackage(type, ctx, false, 6);
        }
        Iterable<ClassProto> list = element.classes;
        Objects.requireNonNull(list);
        for (var constructor : list) {
            Objects.requireNonNull(constructor);
            LoadedClass loaded = Helpers.loadClass(constructor, ctx, false, 6);
            con.items.add(loaded);
        }

        holder = con;
    }

    /**
     * Makes the current snapshot current before reading the items state, and restores the previous
     * snapshot and observer in finally, so a throwing getValue leaves snapshot state as it was.
     * The factory then builds the item at index from that value's keys.
     */
    public static ItemHandle itemAt(MultiKindWrapper wrapper, int index) {
        ItemProviderState state = (ItemProviderState) wrapper.holder;
        SnapshotHandle current = Snapshots.current();
        ActionHandler observer = current != null ? current.readObserver() : null;
        SnapshotHandle previous = Snapshots.makeCurrent(current);
        ItemsSnapshot value;
        try {
            value = (ItemsSnapshot) state.itemsState.getValue();
        } finally {
            Snapshots.restore(current, previous, observer);
        }
        return state.contentFactory.create(index, value.keys, state.scope, new ItemContent(index, value));
    }

    /**
     * The FunctionCopyBuilder setters here ignore their argument, some only null-checking it, and
     * return this so calls can chain; build then hands back the holder cast to EmptyStage.
     */
    @Override
    public final FunctionCopyBuilder setOwner(final DeclarationOwner owner) {
        Objects.requireNonNull(owner);
        return this;
    }

    @Override
    public final FunctionCopyBuilder preserveSource() {
        return this;
    }

    @Override
    public final CopyResult build() {
        return (EmptyStage) holder;
    }

    @Override
    public final void onResult(int code, final Serializable value) {
        // Codes without a case, such as 9, keep the empty tag.
        String tag = "";
        switch (code) {
            case 1:
                tag = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                tag = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                tag = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                tag = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                tag = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                tag = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                tag = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                tag = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                tag = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                tag = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }

        // Codes 6, 7 and 8 are logged as errors with value cast to Throwable as the cause, so for
        // those codes value must be a Throwable; every other code is logged at debug level.
        if (code != 6 &&
            code != 7 &&
            code != 8) {
            Log.d("ProfileInstaller", tag);
        } else {
            Log.e("ProfileInstaller", tag, (Throwable) value);
        }

        // The receiver gets the code whichever way it was logged.
        final ProfileInstallReceiver x = (ProfileInstallReceiver) holder;
        x.setResultCode(code);
    }

    @Override
    public final FunctionCopyBuilder setParameters(final List parameters) {
        return this;
    }

    /**
     * For each supertype of the class, takes its constructor's classifier. When that classifier's
     * original is a ClassSymbol, it maps the symbol through the ClassMapper holder and keeps the
     * unmapped symbol if map returns null. Supertypes without a class classifier are skipped.
     */
    @Override
    public final Iterable elements(final Object source) {
        ClassMapper dispatcher = (ClassMapper) holder;
        Collection wrapper = ((ClassSymbol) source).typeConstructor().supertypes();
        Objects.requireNonNull(wrapper);
        TypeRef invocation;
        ObjectValue dr;
        ObjectValue dr2;
        ClassSymbol dr3;

        ClassSymbol d;

        ArrayList result = new ArrayList<>();
        for (Object o1 : (Iterable) wrapper) {
            dr = (invocation = (TypeRef) o1).constructor().classifier();

            dr2 = !(dr == null) ? dr.original() : null;
            dr3 = dr2 instanceof ClassSymbol ? ((ClassSymbol) dr2) : null;
            d = null;

            if (dr3 != null) {
                d = dispatcher.map(dr3);
                if (d == null) {
                    d = dr3;
                }
            }

            if (d == null) continue;
            result.add(d);
        }

        return result;
    }

    @Override
    public final FunctionCopyBuilder setModality(final ModalityInfo e) {
        return this;
    }

    @Override
    public final FunctionCopyBuilder dropOriginal() {
        return this;
    }

    @Override
    public final FunctionCopyBuilder setReturnType(final TypeRef type) {
        Objects.requireNonNull(type);
        return this;
    }

    @Override
    public final FunctionCopyBuilder hideForClash() {
        return this;
    }

    @Override
    public final FunctionCopyBuilder setDispatchReceiver(final ReceiverParameter e) {
        return this;
    }

    @Override
    public final FunctionCopyBuilder setKindCode(final int e) {
        // A zero kind code raises a NullPointerException through throw null; any other value is
        // accepted and ignored.
        if (e == 0) {
          throw null;
        }
        return this;
    }

    @Override
    public final FunctionCopyBuilder setVisibility(final VisibilityInfo e) {
        return this;
    }

    @Override
    public final FunctionCopyBuilder setName(final Identifier e) {
        return this;
    }

    @Override
    public final FunctionCopyBuilder hideForSupercalls() {
        return this;
    }

    @Override
    public final void onDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public final Object collect(final ep1 collector, pm0 continuation) {
        // Delegates to the holder flow with the collector wrapped in a SuspendTaskLambda,
        // returning whatever the holder returns for the continuation.
        return ((FlowSource) holder).collect(new SuspendTaskLambda(collector, null, (byte) 6), continuation);
    }

    @Override
    public final FunctionCopyBuilder markSignatureChange() {
        return this;
    }

    @Override
    public final FunctionCopyBuilder keepOverrides() {
        return this;
    }

    @Override
    public final FunctionCopyBuilder setAnnotations(final AnnotationSet t) {
        Objects.requireNonNull(t);
        return this;
    }

    @Override
    public final String toString() {
        // Only kind 10 has its own form: the fragment followed by the key set of its class storage
        // map.
        switch (kind) {
            case 10:
                JavaPackageFragment fragment = (JavaPackageFragment) holder;
                return fragment +": "+ ((Map) StorageValues.getValue(fragment.classesStorage, JavaPackageFragment.DELEGATED_PROPERTIES[0])).keySet();
        }

        return super.toString();
    }

    @Override
    public final vh1 upstream() {
        return ((FlowSource) holder).upstream();
    }

    @Override
    public final FunctionCopyBuilder markSynthesized() {
        return this;
    }

    // Balances a rope by merging pieces on the stack by their Fibonacci length bounds.
    public final void pushRope(c20 byteString) {
        // When l() is true the piece is pushed as one unit. A ByteRope with l() false is split,
        // and its halves are pushed recursively, left first. Any other type is rejected.
        if (byteString.l()) {
            int size = byteString.size();
            final int[] x = ByteRope.fibonacciLengths;
            // binarySearch returns the index on an exact hit, otherwise -(insertion point) - 1;
            // the two steps turn the latter into insertion point - 1, so x[l] is the largest bound
            // not above size. Example: a size between x[2] and x[3] returns -4, becomes -3, then
            // 2.
            int l = Arrays.binarySearch(x, size);
            if (l < 0) {
                l++;
                l = -l - 1;
            }

            // x[l + 1] is the next bound above size; the stack top is merged only when it is
            // shorter than that.
            int treeLen = x[l + 1];

            Stack<c20> stack = (Stack<c20>) holder;
            if (!stack.isEmpty() && stack.peek().size() < treeLen) {
                int doc = x[l];

                c20 accumulateX = stack.pop();

                // Pieces shorter than the lower bound x[l] are folded in first, each popped one
                // going on the left, which keeps the stack's left-to-right byte order.
                while (!stack.isEmpty() && stack.peek().size() < doc) {
                    c20 acc2 = stack.pop();
                    accumulateX = new ByteRope(acc2, accumulateX);
                }

                ByteRope result = new ByteRope(accumulateX, byteString);
                // The merged rope keeps absorbing the stack top while that top is shorter than the
                // bound just above the rope's own length; the result is then pushed as a single
                // piece.
                while (!stack.isEmpty()) {
                    final int[] x2 = ByteRope.fibonacciLengths;
                    int l2 = Arrays.binarySearch(x2, result.length);
                    if (l2 < 0) {
                        l2++;
                        l2 = -l2 - 1;
                    }
                    l2++;
                    int limit = x2[l2];
                    if (stack.peek().size() >= limit) {
                        break;
                    }
                    c20 acc2 = stack.pop();
                    result = new ByteRope(acc2, result);
                }

                stack.push(result);
                return;
            }
            stack.push(byteString);
            return;
        }

        if (byteString instanceof ByteRope) {
            ByteRope rope = (ByteRope) byteString;
            pushRope(rope.left);
            pushRope(rope.right);
            return;
        }

        String name = String.valueOf(byteString.getClass());
        Failures.illegalArgument(
                TextJoin.finish(new StringBuilder(name.length() + 49), "Has a new type of ByteString been created? Found ", name));
    }

    /**
     * Throws any Throwable without declaring it, because the cast to T is erased at run time. The
     * RuntimeException return type lets callers write throw rethrowUnchecked(...).
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Builds one Track per entry in event.store, keyed by the entry's a value, pairing the current
     * values with those remembered in the LongKeyMap holder. An entry with nothing remembered uses
     * its own b and d values and down false.
     */
    public final SessionBridge remapEntries(final SessionBridge event, final c9 coordinates) {
        LongKeyMap previousByPointer = (LongKeyMap) holder;

        var s = event.store;

        ArrayList entries;
        LongKeyMap changes = new LongKeyMap(
                (entries = (ArrayList) s).size());
        for (int m = 0, e = entries.size(); m < e; ++m) {
            Object entry = entries.get(m);
            var data = (sw3) entry;

            var id = data.a;

            PreviousPointer previous = (PreviousPointer) previousByPointer.get(id);

            final boolean down;
            long prev;
            long previousPosition;
            if (previous == null) {
                prev = data.b;
                down = false;
                previousPosition = data.d;
            } else {
                // A remembered position passes through coordinates.I before it is used.
                prev = previous.uptime;
                down = previous.down;
                previousPosition = coordinates.I(previous.position);
            }

            changes.put(data.a,
                    new Track(
                            data.a,
                            data.b,
                            data.d,
                            data.e,
                            data.f,
                            prev,
                            previousPosition,
                            down,
                            data.g,
                            data.i,
                            data.j,
                            data.k,
                            data.l,
                            data.m));

            // Entries with e set are remembered under their key with b, c and e for the next call.
            // Others are removed, so a later entry with that key starts again with no remembered
            // state.
            var pressed = data.e;
            if (pressed) {
                previousByPointer.put(id, new PreviousPointer(data.b, data.c, pressed));
            } else {
                previousByPointer.remove(id);
            }
        }

        return new SessionBridge(changes, event);
    }

    // Runs every handler registered for the key; the first failure is rethrown with later ones suppressed.
    public final void dispatchToListeners(EventKey value, Object arg) {
        try {
            Throwable firstException = null;
            // The registry value is a circular list headed by a ListHead. The walk starts at the
            // node after the head and stops on returning to it, skipping nodes that are not
            // HandlerNode.
            ListHead snapshot = (ListHead) ((HandlerRegistry) holder).get(value);

            if (snapshot != null) {
                Object cur = snapshot._next;
                Objects.requireNonNull(cur);
                ListNode node = (ListNode) cur;
                while (!node.equals(snapshot)) {
                    if (node instanceof HandlerNode) {
                        HandlerNode handler = (HandlerNode) node;
                        try {
                            ActionHandler function2 = handler.action;
                            // An arity failure is caught like a handler exception, so later
                            // handlers still run.
                            TypeChecks.checkFunctionArity(1, function2);
                            function2.invoke(arg);
                        }
                        catch (Throwable thr2) {
                            if(firstException != null) {
                                AppUtils.addSuppressedException(firstException, thr2);
                            }
                            else {
                                firstException = thr2;
                            }
                        }
                    }

                    node = Helpers.unwrapNode(node._next);
                }
            }

            if (firstException != null) {
                throw firstException;
            }
        } catch (Throwable undeclared) {
            // Lets the method throw the collected Throwable, checked or not, without declaring it.
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * A nested class is found by recursing to its declaring class and asking that class's inner
     * scope for the name. A top-level class is looked up in the first package fragment for the
     * parent of its qualified name. Null results when any step finds nothing or the classifier is
     * not a ClassSymbol.
     */
    public final ClassSymbol findEnclosingClass(JavaClassHandle klass) {
        QualifiedName packageFqName = klass.fqName();
        Class enclosingClass = klass.type.getDeclaringClass();
        JavaClassHandle javaClass = enclosingClass == null ? null : new JavaClassHandle(enclosingClass);
        if (javaClass != null) {
            ClassSymbol classDescriptor = findEnclosingClass(javaClass);
            ClassifierScope memberScope = classDescriptor == null ? null : classDescriptor.innerClassScope();
            final ObjectValue contributedClassifier;
            if (memberScope != null) {
                contributedClassifier =
                        memberScope.findClassifier(
                                klass.name(),
                                LookupReason.FROM_JAVA_LOADER);
            } else {
                contributedClassifier = null;
            }

            return contributedClassifier instanceof ClassSymbol ?
                    (ClassSymbol) contributedClassifier : null;
        }

        // With a null fqName no package lookup happens and the result is null.
        if (packageFqName != null) {
            JavaPackageFragment packageFragmentForJavaClass =
                    (JavaPackageFragment) ListUtils.firstOrNull(ListFactory.toList(((FragmentLookup) holder).fragmentsOf(packageFqName.parent())));

            if (packageFragmentForJavaClass != null) {
                JavaPackageScope scope = packageFragmentForJavaClass.scope.javaScope;
                Objects.requireNonNull(scope);
                return scope.findClass(klass.name(), klass);
            }
        }

        return null;
    }

    // Adds the handler for the key, appending its node before the list head with CAS on the links.
    public final void addListener(EventKey key, ActionHandler action) {
        ListNode node = new HandlerNode(action);
        // getOrCreate makes the list head when the first listener for a key arrives.
        ListNode head = (ListHead) ((HandlerRegistry) holder).getOrCreate(key, new ValueFactory((byte) 10));
        while (true) {
            Object prev = head._prev;
            // If the head's prev link lags, its predecessor's next is not the head; correctPrev
            // repairs the link and the loop retries.
            if (!(prev instanceof RemovedNode)) {
                Objects.requireNonNull(prev);
                ListNode prevNode = (ListNode) prev;
                if (prevNode._next != head) {
                    head.correctPrev(prevNode);
                    continue;
                }
            }
            ListNode last = (ListNode) prev;
            // The new node's links are set before it is published, so a thread that reaches it
            // through last._next also sees its prev and next.
            ListNode.prevUpdater.lazySet(node, last);
            ListNode.nextUpdater.lazySet(node, head);
            Unsafe unsafe;
            long nextOffset;
            do {
                unsafe = UnsafeHolder.UNSAFE;
                nextOffset = ListNode.nextOffset;
                // The CAS of last._next from head to node is the step that appends. If it fails
                // and last._next is no longer head, the outer loop rereads prev.
                if (unsafe.compareAndSwapObject(last, nextOffset, head, node)) {
                    while (true) {
                        Object headPrev = head._prev;
                        // Once linked, a CAS moves head._prev to the new node. It gives up if
                        // head._prev is a RemovedNode or the node is no longer directly before the
                        // head.
                        if (headPrev instanceof RemovedNode || node._next != head) {
                            return;
                        }
                        Unsafe unsafe1;
                        long prevOffset;
                        do {
                            unsafe1 = UnsafeHolder.UNSAFE;
                            prevOffset = ListNode.prevOffset;
                            if (unsafe1.compareAndSwapObject(head, prevOffset, headPrev, node)) {
                                // If the node was removed meanwhile, correctPrev repairs the
                                // head's prev link.
                                if (node._next instanceof RemovedNode) {
                                    Objects.requireNonNull(headPrev);
                                    head.correctPrev((ListNode) headPrev);
                                }
                                return;
                            }
                        } while (unsafe1.getObjectVolatile(head, prevOffset) == headPrev);
                    }
                }
            } while (unsafe.getObjectVolatile(last, nextOffset) == head);
        }
    }

    /**
     * Writes one line: header, a space, code in decimal, a space, desc, then CR LF. Example: code
     * 5, desc "D" and header "H" give H 5 D followed by CR LF.
     */
    public final void writeHeader(int code, final CharSequence desc, String header) {
        OutputBuffer output = (OutputBuffer) this.holder;
        TextWriters.writeText(output, header, 0, 14);
        output.writeByte((byte) 32);
        TextWriters.writeText(output, String.valueOf(code), 0, 14);
        output.writeByte((byte) 32);
        TextWriters.writeText(output, desc, 0, 14);
        output.writeByte((byte) 13);
        output.writeByte((byte) 10);
    }

    /**
     * Writes key, ": ", value and CR LF; a null value throws before anything is written.
     */
    public final void writeKeyValue(String key, final String value) {
        Objects.requireNonNull(value);
        OutputBuffer output = (OutputBuffer) this.holder;
        LayoutUtil.appendText(output, key);
        LayoutUtil.appendText(output, ": ");
        LayoutUtil.appendText(output, value);
        output.writeByte((byte) 13);
        output.writeByte((byte) 10);
    }

    /**
     * True only for an index from 0 to size - 1 whose binding has a scope targeting
     * ProviderHolder.A; out-of-range indexes return false instead of throwing.
     */
    public final boolean isCompressedAt(final int s) {
        if (s >= 0) {
            var contents = (EntryList) this.holder;
            if (s < contents.size) {
                KeyedBinding binding =
                        (KeyedBinding) contents.get(s).value;
                var scope = binding.scope;
                if (scope != null && (ProviderHolder) scope.target == ProviderHolder.A) {
                    return true;
                }
            }
        }

        return false;
    }

    public final void flushPending() {
        // Does nothing without a host; otherwise it clears stateSaved and stopped before walking
        // the store.
        FragmentRegistry manager = ((FragmentHost) holder).manager;
        if (manager.host != null) {
            manager.stateSaved = false;
            manager.stopped = false;
            Objects.requireNonNull(manager.nonConfig);
            Iterator iterator = manager.store.all().iterator();
            // Returns once every stored entry has been seen as null; the first non-null entry ends
            // the loop and calls Unsupported.fail.
            do {
                if (!iterator.hasNext()) {
                    return;
                }
            } while (iterator.next() == null);
            Unsupported.fail();
        }
    }
}
