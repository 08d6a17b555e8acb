/*
 * Holds three untyped slots, primary, secondary and tertiary, whose contents depend on which
 * constructor built the instance. Each constructor records a kind byte and fills the slots, and
 * most instance methods cast the slots to the types their kind expects, so using a method on a
 * holder from the wrong constructor fails with ClassCastException. The methods cover separate
 * jobs: deleting whole DeletableSpans around the cursor, scanning text for emoji sequences in a
 * trie and checking glyph support, converting Java type references into Kotlin types, initializing
 * startup components in dependency order, per-thread value storage, window layout dispatch,
 * guarding a connection task, and forwarding request and response calls to a delegate. A
 * process-wide instance built from a Context is reached through getInstance.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipDescription;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.LocaleList;
import android.os.Trace;
import android.text.Editable;
import android.text.Selection;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;

import info.garbetia.screenstream.R;

import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

/**
 * The interface methods near the end only read slots or forward to the delegate in primary, so
 * they are meaningful for holders built with the content, request or response constructors.
 */
public final class StateHolder2 implements ContentInfoSource, RequestDelegate, ResponseDelegate {

    /**
     * Volatile so that double-checked locking in getInstance never hands out a reference to a
     * partly constructed holder.
     */
    public static volatile StateHolder2 instance;
    public static final Object lock = new Object();
    /**
     * Set once by every constructor and never changed; getCall is the only method here that reads
     * it.
     */
    public final byte kind;
    /**
     * Slot contents are chosen per kind by the constructors below; read each method's casts to see
     * what it expects here.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;

    /**
     * Builds holders whose slot contents are created internally from the kind alone. Any kind not
     * listed in the switch only gets a ProjectionSupport in primary, which is the lock
     * getLocaleList uses, with secondary and tertiary left null so its first call builds the
     * cache.
     */
    public StateHolder2(byte kind) {
        this.kind = kind;
        switch (kind) {
            case 3: {
                FloatBox box = new FloatBox();
                box.value = Float.NaN;
                this.secondary = box;
                this.tertiary = new MeasureRecord();
                break;
            }
            // Three empty containers that hasPendingItems, matchesFilter and dispatchByKind read
            // and fill.
            case 7:
                this.secondary = new ValueContainer((byte) 22);
                this.tertiary = new ValueContainer((byte) 22);
                this.primary = new ValueContainer((byte) 22);
                break;
            case 9:
                this.secondary = new KeyedLists();
                break;
            case 22: {
                long[] words = BitArrays.EMPTY;
                this.secondary = new KeyedLists();
                break;
            }
            // Sets up the per-thread store: secondary holds the current thread map published for
            // lock-free reads, and tertiary is a private monitor that serializes writers in
            // storeValue.
            case 29:
                this.secondary = new AtomicReference<>(ThreadValueMaps.EMPTY);
                this.tertiary = new Object();
                break;
            default:
                this.primary = new ProjectionSupport((byte) 29);
        }
    }

    /**
     * Returns the shared holder, building it on first use with the kind 0 Context constructor.
     * Only the Context of the first successful call is used; later callers get the same object
     * whatever Context they pass. The second null check inside the lock stops two threads that
     * both saw null from building two instances.
     */
    public static StateHolder2 getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new StateHolder2(context);
                }
            }
        }
        return instance;
    }

    /**
     * Deletes text around a collapsed cursor, but only when at least one DeletableSpan lies in the
     * range; plain text alone is left untouched and false is returned. Returns false for a null
     * editable, negative lengths, no selection or a selection that is not collapsed. The range is
     * measured in chars or in code points, then widened to cover every DeletableSpan it reaches,
     * so no such span is ever partly removed. Example in chars: cursor at 5, beforeLength 2,
     * afterLength 1 gives 3..6; a span over 2..4 widens it to 2..6.
     */
    public static boolean deleteSpanRange(BatchEditTarget target, Editable editable, int beforeLength, int afterLength, boolean inCodePoints) {
        int start;
        int end;
        if (editable == null || beforeLength < 0 || afterLength < 0) {
            return false;
        }
        int selectionStart = Selection.getSelectionStart(editable);
        int selectionEnd = Selection.getSelectionEnd(editable);
        if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
            return false;
        }
        if (inCodePoints) {
            // Walk backwards over beforeLength code points; a broken surrogate pair gives -1.
            int remaining = Math.max(beforeLength, 0);
            int length = editable.length();
            start = selectionStart;
            // A cursor outside the text marks the backward walk as failed, which makes the method
            // return false.
            if (start < 0 || length < start || remaining < 0) {
                start = -1;
            } else {
                // Set after a low surrogate is passed while walking backwards; the next char must
                // then be its high surrogate. Example: "a" then a two-char emoji at 1..2, cursor
                // 3, beforeLength 1: index 2 is low so pendingLow is set, index 1 is high so one
                // code point is counted and start ends at 1.
                boolean pendingLow = false;
                while (remaining != 0) {
                    start--;
                    if (start < 0) {
                        // Running off the front stops at 0, so asking for more code points than
                        // exist deletes up to the start; stopping in the middle of a pair fails
                        // instead.
                        start = pendingLow ? -1 : 0;
                        break;
                    }
                    char charAt = editable.charAt(start);
                    if (pendingLow) {
                        if (!Character.isHighSurrogate(charAt)) {
                            start = -1;
                            break;
                        }
                        remaining--;
                        pendingLow = false;
                    } else if (!Character.isSurrogate(charAt)) {
                        remaining--;
                    } else if (Character.isHighSurrogate(charAt)) {
                        start = -1;
                        break;
                    } else {
                        pendingLow = true;
                    }
                }
            }
            // Walk forwards over afterLength code points; a broken surrogate pair gives -1.
            int remainingAfter = Math.max(afterLength, 0);
            int length2 = editable.length();
            end = selectionEnd;
            if (end < 0 || length2 < end || remainingAfter < 0) {
                end = -1;
            } else {
                // Set after a high surrogate is passed going forwards; the next char must be its
                // low surrogate before the code point is counted.
                boolean pendingHigh = false;
                while (remainingAfter != 0) {
                    if (end >= length2) {
                        // Running off the end clamps to the text length unless a pair was left
                        // half read.
                        end = pendingHigh ? -1 : length2;
                        break;
                    }
                    char charAt2 = editable.charAt(end);
                    if (pendingHigh) {
                        if (!Character.isLowSurrogate(charAt2)) {
                            end = -1;
                            break;
                        }
                        remainingAfter--;
                        end++;
                        pendingHigh = false;
                    } else if (!Character.isSurrogate(charAt2)) {
                        remainingAfter--;
                        end++;
                    } else if (Character.isLowSurrogate(charAt2)) {
                        end = -1;
                        break;
                    } else {
                        // The high half advances end but is only counted once its low half
                        // follows.
                        end++;
                        pendingHigh = true;
                    }
                }
            }
            // Either walk hitting a broken pair or a bad cursor cancels the whole delete.
            if (start == -1 || end == -1) {
                return false;
            }
        } else {
            // Char mode clamps to the text bounds instead of checking surrogates, so it may cut
            // through a pair that no span covers.
            start = Math.max(selectionStart - beforeLength, 0);
            end = Math.min(selectionEnd + afterLength, editable.length());
        }
        // Only spans overlapping the computed range are considered; with none, nothing is deleted.
        DeletableSpan[] spans = editable.getSpans(start, end, DeletableSpan.class);
        if (spans == null || spans.length <= 0) {
            return false;
        }
        // Grows the range to the union of the range and every returned span, so deleting a piece
        // of a span removes the whole span.
        for (DeletableSpan span : spans) {
            int spanStart = editable.getSpanStart(span);
            int spanEnd = editable.getSpanEnd(span);
            start = Math.min(spanStart, start);
            end = Math.max(spanEnd, end);
        }
        // Clamps again because span bounds may lie outside the text or be -1 for spans no longer
        // attached.
        int max3 = Math.max(start, 0);
        int min = Math.min(end, editable.length());
        // Wrapping the single delete in a batch edit lets the target treat it as one change.
        target.beginBatchEdit();
        editable.delete(max3, min);
        target.endBatchEdit();
        return true;
    }

    /**
     * Handles a delete key on a collapsed cursor by removing one whole DeletableSpan. Any modifier
     * key, no selection or a ranged selection returns false. Backspace removes a span ending at
     * the cursor, forward delete one starting at the cursor, and either removes a span the cursor
     * sits strictly inside. Only the first matching span is deleted. Example: span 4..9, cursor 9
     * with backspace deletes 4..9; cursor 4 with backspace does not match that span.
     */
    public static boolean deleteSpanOnKey(Editable editable, KeyEvent keyEvent, boolean forwardDelete) {
        if (!KeyEvent.metaStateHasNoModifiers(keyEvent.getMetaState())) {
            return false;
        }
        int selectionStart = Selection.getSelectionStart(editable);
        int selectionEnd = Selection.getSelectionEnd(editable);
        if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
            DeletableSpan[] spans = editable.getSpans(selectionStart, selectionEnd, DeletableSpan.class);
            if (spans == null || spans.length <= 0) {
                return false;
            }
            for (DeletableSpan span : spans) {
                int spanStart = editable.getSpanStart(span);
                int spanEnd = editable.getSpanEnd(span);
                // The first test chooses the edge by key direction; the second catches a cursor
                // strictly inside the span, where either key deletes it.
                if ((forwardDelete ? spanStart == selectionStart : spanEnd == selectionStart) || (selectionStart > spanStart && selectionStart < spanEnd)) {
                    editable.delete(spanStart, spanEnd);
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Style, text, locale and duration getters and setters all read and write the refs object of
     * the DrawHost in primary (kind 6 constructor), so changes are shared with everything else
     * holding that host.
     */
    public final StyleState getStyleRef() {
        return ((DrawHost) this.primary).refs.style;
    }

    /**
     * Returns a cached LocaleListValue for the current default LocaleList, rebuilding it when the
     * default object has changed since the last call. The cached source list lives in secondary
     * and the converted value in tertiary; both are replaced together under the primary lock so
     * other callers never see one updated without the other.
     */
    public final LocaleListValue getLocaleList() {
        LocaleList localeList = LocaleList.getDefault();
        LocaleListValue localeListValue;
        synchronized ((ProjectionSupport) this.primary) {
            localeListValue = (LocaleListValue) this.tertiary;
            // The comparison is by reference, so a new LocaleList object that holds the same
            // locales still causes a rebuild; the result is the same, only the cache work repeats.
            if (localeListValue == null || localeList != (LocaleList) this.secondary) {
                int size = localeList.size();
                // One LocaleValue is made per locale, keeping the order of the default list.
                ArrayList localeArrayList = new ArrayList<>(size);
                for (int index = 0; index < size; ++index) {
                    localeArrayList.add(new LocaleValue(localeList.get(index)));
                }
                localeListValue = new LocaleListValue(localeArrayList);
                this.secondary = localeList;
                this.tertiary = localeListValue;
            }
        }
        return localeListValue;
    }

    public final TextState getTextRef() {
        return ((DrawHost) this.primary).refs.text;
    }

    public final LocaleState getLocaleRef() {
        return ((DrawHost) this.primary).refs.locale;
    }

    public final long getDuration() {
        return ((DrawHost) this.primary).refs.duration;
    }

    public final void setStyleRef(StyleState style) {
        ((DrawHost) this.primary).refs.style = style;
    }

    public final void setTextRef(TextState text) {
        ((DrawHost) this.primary).refs.text = text;
    }

    public final void setLocaleRef(LocaleState locale) {
        ((DrawHost) this.primary).refs.locale = locale;
    }

    public final void setDuration(long duration) {
        ((DrawHost) this.primary).refs.duration = duration;
    }

    /**
     * Reports whether the font already draws the char range as one glyph, caching the answer in
     * the metadata. The low two bits of glyphState mean 0 not yet checked, 1 no glyph, 2 has
     * glyph; bit value 4 is kept as is. The first call measures with paint.hasGlyph and later
     * calls reuse the stored bits. Example: glyphState 4 and hasGlyph true becomes 6, and 6 & 3 is
     * 2, so it returns true.
     */
    public final boolean hasGlyphCached(CharSequence charSequence, int start, int end, EmojiMetadata exemplar) {
        boolean z;
        if ((exemplar.glyphState & 3) == 0) {
            GlyphChecker fontLoader = (GlyphChecker) this.primary;
            FlatTable table = exemplar.getItem();
            int offset = table.fieldOffset(8);
            if (offset != 0) {
                ((ByteBuffer) table.buffer).getShort(offset + table.position);
            }
            // A thread-local builder is reused so repeated checks avoid allocating one per call;
            // setLength(0) clears text left from the last use on this thread.
            ThreadLocal threadLocal = GlyphChecker.BUILDER;
            if (threadLocal.get() == null) {
                threadLocal.set(new StringBuilder());
            }
            StringBuilder sb = (StringBuilder) threadLocal.get();
            sb.setLength(0);
            for (int q = start; q < end; q++) {
                sb.append(charSequence.charAt(q));
            }
            boolean hasGlyph = fontLoader.paint.hasGlyph(sb.toString());
            EmojiMetadata emojiExemplar = (EmojiMetadata) exemplar;
            // Only bit value 4 survives; the check result replaces the two low bits.
            int styleChecksum = emojiExemplar.glyphState & 4;
            if (hasGlyph) {
                emojiExemplar.glyphState = styleChecksum | 2;
            } else {
                emojiExemplar.glyphState = styleChecksum | 1;
            }
        }
        if ((exemplar.glyphState & 3) != 2) {
            z = false;
        } else {
            z = true;
        }
        return z;
    }

    /**
     * True when any of the three containers made by the kind 7 constructor still holds an item.
     */
    public final boolean hasPendingItems() {
        return !((ItemSet) ((ValueContainer) this.secondary).items).isEmpty() || !((ItemSet) ((ValueContainer) this.primary).items).isEmpty() || !((ItemSet) ((ValueContainer) this.tertiary).items).isEmpty();
    }

    /**
     * True only when the given display has id 0 and is valid and the DisplayManager in secondary
     * (kind 5) also returns a valid display for id 0; any other id returns false without querying
     * the manager.
     */
    public final boolean isDefaultDisplay(Display display) {
        Display defaultDisplay;
        if (display.getDisplayId() != 0 || !display.isValid() || (defaultDisplay = ((DisplayManager) this.secondary).getDisplay(0)) == null || defaultDisplay.getDisplayId() != 0 || !defaultDisplay.isValid()) {
            return false;
        }
        return true;
    }

    /**
     * Walks the CallbackRecord list in primary (kind 16), a CopyOnWriteArrayList, so the loop
     * iterates a snapshot and tolerates concurrent changes. Owners with stateLevel below 1 are
     * skipped. The first non-null entry found in any active owner's host calls Failures.raise(),
     * and the labelled break stops the whole walk, not just that owner.
     */
    public final void dispatchToObservers() {
        records:
        for (CallbackRecord record : (CopyOnWriteArrayList<CallbackRecord>) this.primary) {
            CallbackOwner owner = record.owner;
            if (owner.stateLevel < 1) {
                continue;
            }
            Iterator iterator = owner.host.getEntries().iterator();
            while (iterator.hasNext()) {
                if (iterator.next() != null) {
                    Failures.raise();
                    break records;
                }
            }
        }
    }

    /**
     * Runs the same walk over the same primary list as dispatchToObservers: inactive owners are
     * skipped and the first non-null host entry calls Failures.raise() and ends the walk.
     */
    public final void dispatchToSubscribers() {
        records:
        for (CallbackRecord record : (CopyOnWriteArrayList<CallbackRecord>) this.primary) {
            CallbackOwner owner = record.owner;
            if (owner.stateLevel < 1) {
                continue;
            }
            Iterator iterator = owner.host.getEntries().iterator();
            while (iterator.hasNext()) {
                if (iterator.next() != null) {
                    Failures.raise();
                    break records;
                }
            }
        }
    }

    /**
     * Runs the same walk again over the primary list, with the same skip rule for owners below
     * stateLevel 1 and the same stop after Failures.raise().
     */
    public final void dispatchToListeners() {
        records:
        for (CallbackRecord record : (CopyOnWriteArrayList<CallbackRecord>) this.primary) {
            CallbackOwner owner = record.owner;
            if (owner.stateLevel < 1) {
                continue;
            }
            Iterator iterator = owner.host.getEntries().iterator();
            while (iterator.hasNext()) {
                if (iterator.next() != null) {
                    Failures.raise();
                    break records;
                }
            }
        }
    }

    /**
     * Records new layout info for an activity (kind 28) and passes it to that activity's
     * consumers. The map and lock are only touched while the lock is held; an equal value already
     * stored returns early, so consumers are not told about repeats. Consumers are called after
     * unlocking, so their callbacks run without the lock. The WeakHashMap lets an entry go once
     * its activity is no longer strongly reachable.
     */
    public final void setWindowLayoutInfo(Activity activity, LayoutInfo windowLayoutInfo) {
        WeakHashMap layouts = (WeakHashMap) this.primary;
        ReentrantLock reentrantLock = (ReentrantLock) this.tertiary;
        reentrantLock.lock();
        try {
            if (windowLayoutInfo.equals((LayoutInfo) layouts.get(activity))) {
                return;
            }
            layouts.put(activity, windowLayoutInfo);
        } finally {
            reentrantLock.unlock();
        }
        // Only consumers registered for this same activity are told, and lastInfo is set before
        // accept runs so a consumer reading it sees the new value.
        Iterator iterator = ((CallbackRegistry) ((LayoutSource) this.secondary).registry).entries.iterator();
        while (iterator.hasNext()) {
            LayoutConsumerEntry windowLayoutInfoConsumer = (LayoutConsumerEntry) iterator.next();
            if (windowLayoutInfoConsumer.activity.equals(activity)) {
                windowLayoutInfoConsumer.lastInfo = windowLayoutInfo;
                windowLayoutInfoConsumer.consumer.accept(windowLayoutInfo);
            }
        }
    }

    /**
     * Finds emoji sequences in charSequence between startChar and endChar by walking the trie
     * rooted in the tertiary Container (kind 8), passing each match to processor. Actions: 1 means
     * no emoji here, so step one code point past clusterStart; 2 means extend the current match; 3
     * means a complete sequence ended before the current code point. With preferEntireRun false,
     * matches the font already draws as one glyph are skipped. Scanning stops after maxCount
     * handled matches or when handle returns false, and processor.result() is returned.
     */
    public final Object forEachEmojiCluster(CharSequence charSequence, int startChar, int endChar, int maxCount, boolean preferEntireRun, ClusterCallback processor) {
        EmojiStateMachine sm = new EmojiStateMachine((TrieNode) ((Container) this.tertiary).rootNode);
        // The first code point is read before the loop test, so startChar must be a valid index
        // even when the range is empty.
        int codePoint = Character.codePointAt(charSequence, startChar);
        int clusterStart = startChar;
        int clusterIndex = startChar;
        int clusterCount = 0;
        boolean doContinue = true;
        while (clusterIndex < endChar && clusterCount < maxCount && doContinue) {
            int action;
            TrieNode node = (TrieNode) sm.current.children.get(codePoint);
            int state = sm.state;
            // State 2 means a match is in progress; otherwise a trie hit starts a new match of
            // length 1.
            if (state != 2) {
                if (node != null) {
                    sm.state = 2;
                    sm.current = node;
                    sm.count = 1;
                    action = 2;
                } else {
                    sm.reset();
                    action = 1;
                }
            } else if (node != null) {
                sm.current = node;
                sm.count++;
                action = 2;
            } else if (codePoint == 65038) {
                // text presentation selector ends the sequence
                sm.reset();
                action = 1;
            } else if (codePoint == 65039) {
                // emoji presentation selector continues the sequence
                action = 2;
            } else {
                // The sequence cannot continue; it counts as an emoji only if the node reached
                // carries metadata.
                TrieNode curNode = sm.current;
                if (curNode.metadata != null) {
                    // A one code point match is only reported when sm.isEmojiStyle() holds; longer
                    // matches are reported without that check.
                    if (sm.count == 1) {
                        if (!sm.isEmojiStyle()) {
                            sm.reset();
                            action = 1;
                        } else {
                            sm.flushNode = sm.current;
                            sm.reset();
                            action = 3;
                        }
                    } else {
                        sm.flushNode = curNode;
                        sm.reset();
                        action = 3;
                    }
                } else {
                    sm.reset();
                    action = 1;
                }
            }
            sm.lastCodePoint = codePoint;
            if (action == 1) {
                // Restarts one code point after clusterStart, not at clusterIndex, so a failed
                // multi code point prefix is rescanned from its second code point. Example: a trie
                // path A then B with no metadata at B, text A B X: failing at X restarts the scan
                // at B.
                clusterIndex = clusterStart + Character.charCount(Character.codePointAt(charSequence, clusterStart));
                if (clusterIndex < endChar) {
                    codePoint = Character.codePointAt(charSequence, clusterIndex);
                }
                clusterStart = clusterIndex;
            } else if (action == 2) {
                // Steps past the code point just matched, using charCount so surrogate pairs
                // advance by two chars.
                clusterIndex = clusterIndex + Character.charCount(codePoint);
                if (clusterIndex < endChar) {
                    codePoint = Character.codePointAt(charSequence, clusterIndex);
                }
            } else if (action == 3) {
                // clusterIndex is not advanced here, so the code point that ended the sequence is
                // read again on the next pass from the reset state. clusterCount only counts
                // matches passed to processor.
                if (preferEntireRun || !hasGlyphCached(charSequence, clusterStart, clusterIndex, sm.flushNode.metadata)) {
                    doContinue = processor.handle(charSequence, clusterStart, clusterIndex, sm.flushNode.metadata);
                    clusterCount++;
                }
                clusterStart = clusterIndex;
            }
        }
        // A match still open when the range ends is flushed with the same rules and limits as
        // inside the loop, but handle's return value is no longer needed.
        if (sm.state == 2) {
            if (sm.current.metadata != null && (sm.count > 1 || sm.isEmojiStyle())) {
                if (clusterCount < maxCount && doContinue) {
                    if (preferEntireRun || !hasGlyphCached(charSequence, clusterStart, clusterIndex, sm.current.metadata)) {
                        processor.handle(charSequence, clusterStart, clusterIndex, sm.current.metadata);
                    }
                }
            }
        }
        return processor.result();
    }

    /**
     * Clears secondary (kind 4) only if it still holds this child, then tells the parent once.
     * compareAndSet lets just one caller succeed for the same child, so onChildReleased is not
     * called twice for it. Returns false when a different handle, or null, is current.
     */
    public final boolean releaseIfCurrent(ChildHandle child) {
        AtomicReference currentRef = (AtomicReference) this.secondary;
        do {
            if (currentRef.compareAndSet(child, null)) {
                ((ParentHandle) this.primary).onChildReleased();
                return true;
            }
        } while (currentRef.get() == child);
        return false;
    }

    /**
     * Reads the tertiary ConcurrentHashMap made by the kind 12 constructor; a key with no entry
     * gives null.
     */
    public final CachedDefinition lookupCachedTypeface(TypeKey key, Qualifier typeQualifier, Qualifier scopeQualifier) {
        // The key is the type's qualified name, then ':', then the type qualifier's value if one
        // is given or nothing otherwise, then ':' and the scope qualifier as text. A null scope
        // qualifier is appended as "null". Entries must be stored under the same layout to be
        // found.
        return (CachedDefinition) ((ConcurrentHashMap) this.tertiary).get(new StringBuilder(TypeKeys.qualifiedName(key)).append(':').append(typeQualifier != null ? typeQualifier.getValue() : "").append(':').append(scopeQualifier).toString());
    }

    /**
     * Stores a value for the calling thread; readValue returns it on the same thread. When the
     * thread id equals ThreadIdCache.CACHED_ID the value goes straight into primary without
     * locking. Other threads write under the tertiary monitor: an unknown id publishes the map
     * returned by with through the AtomicReference, and a known id overwrites its slot in the
     * current map. readValue takes no lock, so it sees either the old or the newly published map.
     */
    public final void storeValue(Object value) {
        long hash = Threads.currentId();
        if (hash == ThreadIdCache.CACHED_ID) {
            this.primary = value;
        } else {
            synchronized (this.tertiary) {
                ThreadValueMap arr = (ThreadValueMap) ((AtomicReference) this.secondary).get();
                int index = arr.indexOf(hash);
                if (index < 0) {
                    ((AtomicReference) (this.secondary)).set(arr.with(hash, value));
                } else {
                    arr.values[index] = value;
                }
            }
        }
    }

    /**
     * Converts a Java array type to a Kotlin type. A primitive component other than void gives the
     * matching primitive array type, carrying the array's Java annotations; any other component is
     * converted with COMMON usage and wrapped in an Array type. Annotation parameters get a single
     * non-flexible type; otherwise the result is flexible. Example for an object component T:
     * lower bound invariant Array of T, upper bound nullable Array of out T. defOnly only chooses
     * out variance for the annotation case.
     */
    public final UnwrappedType createFlexibleType(JavaArrayType lowerBound, TypeAttributes attr, boolean defOnly) {
        Container container = (Container) this.secondary;
        ResolverComponents components = (ResolverComponents) container.components;
        boolean isForAnnotation = attr.isForAnnotationParameter;
        JavaTypeRef componentType = lowerBound.componentType;
        JavaPrimitiveTypeRef primitiveType;
        if (componentType instanceof JavaPrimitiveTypeRef) {
            primitiveType = (JavaPrimitiveTypeRef) componentType;
        } else {
            primitiveType = null;
        }
        Class type;
        PrimitiveKind primitiveKind;
        if (primitiveType != null && !(type = primitiveType.type).equals(void.class)) {
            primitiveKind = JvmPrimitives.get(type.getName()).toPrimitiveKind();
        } else {
            primitiveKind = null;
        }
        LazyAnnotations closureJavaTypeAnnotations = new LazyAnnotations(container, lowerBound, true);
        if (primitiveKind != null) {
            KotlinTypeRef elementType = components.descriptor.builtIns.arrayTypeOf(primitiveKind);
            Annotations[] parts = {elementType.getAnnotations(), closureJavaTypeAnnotations};
            KotlinTypeRef annotated = SharedUtils.replaceAnnotations(elementType, new CompositeAnnotations(parts));
            SimpleTypeRef simpleArrayType = (SimpleTypeRef) annotated;
            if (isForAnnotation) {
                return simpleArrayType;
            }
            return TypeFactory.flexible(simpleArrayType, simpleArrayType.makeNullable(true));
        }
        // Converts the component itself recursively through convertKotlinType.
        KotlinTypeRef componentKotlinType = convertKotlinType(componentType, TypeAttrFactory.attributes(TypeUsage.COMMON, isForAnnotation, null, 6));
        Variance variance = Variance.INVARIANT;
        Variance outVariance = Variance.OUT_VARIANCE;
        if (isForAnnotation) {
            Variance arrayVariance = defOnly ? outVariance : variance;
            return components.descriptor.builtIns.arrayType(arrayVariance, componentKotlinType, closureJavaTypeAnnotations);
        }
        return TypeFactory.flexible(components.descriptor.builtIns.arrayType(variance, componentKotlinType, closureJavaTypeAnnotations), components.descriptor.builtIns.arrayType(outVariance, componentKotlinType, closureJavaTypeAnnotations).makeNullable(true));
    }

    /**
     * Maps a Java type reference to a Kotlin type by its kind: primitives to built-in primitive
     * types, with void giving Unit; class types through resolveClassType; arrays through
     * createFlexibleType; wildcards to their bound, or Any when unbounded; null to Any. Any other
     * kind calls Failures.raiseUnsupported and returns null.
     */
    public final KotlinTypeRef convertKotlinType(JavaTypeRef kotlinType, TypeAttributes attr) {
        ResolverComponents components = (ResolverComponents) ((Container) this.secondary).components;
        boolean isPrimitive = kotlinType instanceof JavaPrimitiveTypeRef;
        PrimitiveKind primitiveKind = null;
        if (isPrimitive) {
            Class type = ((JavaPrimitiveTypeRef) kotlinType).type;
            if (!type.equals(void.class)) {
                primitiveKind = JvmPrimitives.get(type.getName()).toPrimitiveKind();
            }
            if (primitiveKind != null) {
                return components.descriptor.builtIns.primitiveType(primitiveKind);
            }
            return components.descriptor.builtIns.unitType();
        }
        if (kotlinType instanceof JavaClassTypeRef) {
            JavaClassTypeRef classifierType = (JavaClassTypeRef) kotlinType;
            Type javaType = classifierType.reflectType;
            // Class types become flexible except for annotation parameters and supertypes; raw
            // types take the flexible path in every case.
            boolean allowFlexible = !attr.isForAnnotationParameter && attr.usage != TypeUsage.SUPERTYPE;
            boolean isRaw = classifierType.isRaw();
            ErrorKind unresolved = ErrorKind.UNRESOLVED_JAVA_CLASS;
            // Non-flexible and not raw: one resolution, and an error type when it fails.
            if (!isRaw && !allowFlexible) {
                SimpleTypeRef simpleType = resolveClassType(classifierType, attr, null);
                if (simpleType != null) {
                    return simpleType;
                }
                return ErrorTypes.create(unresolved, javaType.toString());
            }
            // The upper bound is resolved with the lower bound passed in, so resolveClassType can
            // reuse its attributes or just make it nullable.
            SimpleTypeRef resolvedLower = resolveClassType(classifierType, TypeAttributes.withChanges(attr, Flexibility.FLEXIBLE_LOWER_BOUND, false, null, null, 61), null);
            if (resolvedLower == null) {
                return ErrorTypes.create(unresolved, javaType.toString());
            }
            SimpleTypeRef resolvedUpper = resolveClassType(classifierType, TypeAttributes.withChanges(attr, Flexibility.FLEXIBLE_UPPER_BOUND, false, null, null, 61), resolvedLower);
            if (resolvedUpper == null) {
                return ErrorTypes.create(unresolved, javaType.toString());
            }
            // Raw types build a RawFlexibleType after the default subtype checker asserts the two
            // bounds fit.
            if (isRaw) {
                RawFlexibleType rawType = new RawFlexibleType(resolvedLower, resolvedUpper, 0);
                SubtypeChecker.DEFAULT.assertBounds(resolvedLower, resolvedUpper);
                return rawType;
            }
            return TypeFactory.flexible(resolvedLower, resolvedUpper);
        }
        if (kotlinType instanceof JavaArrayType) {
            return createFlexibleType((JavaArrayType) kotlinType, attr, false);
        }
        if (kotlinType instanceof JavaWildcardTypeRef) {
            JavaTypeRef bound = ((JavaWildcardTypeRef) kotlinType).getBound();
            if (bound != null) {
                return convertKotlinType(bound, attr);
            }
            return components.descriptor.builtIns.anyType();
        }
        if (kotlinType == null) {
            return components.descriptor.builtIns.anyType();
        }
        Failures.raiseUnsupported(kotlinType, "Unsupported type: ");
        return null;
    }

    /**
     * Resolves a Java class or type parameter reference to a simple Kotlin type for one position
     * (lower bound, upper bound, supertype, annotation parameter). It picks the type constructor,
     * decides nullability, then builds type arguments: erased for raw or bare generic references,
     * converted one by one when counts match, or error types when they do not. Returns null when a
     * type parameter or its constructor cannot be found; an unknown class throws.
     */
    public final SimpleTypeRef resolveClassType(JavaClassTypeRef kotlinType, TypeAttributes attr, SimpleTypeRef lowerBound) {
        TypeUsage kotlinTypeMappingMode = attr.usage;
        Flexibility typeUsage = attr.flexibility;
        boolean isForAnnotationParameter = attr.isForAnnotationParameter;
        Container container = (Container) this.secondary;
        ResolverComponents components = (ResolverComponents) container.components;
        TypeAttributesRef newTypeConstructor;
        // Reusing the lower bound's attributes gives both flexible bounds the same annotation
        // data; otherwise attributes come from the Java type's own annotations.
        if (lowerBound == null || (newTypeConstructor = lowerBound.getAttributes()) == null) {
            newTypeConstructor = AttributeFactory.fromAnnotations(new LazyAnnotations(container, kotlinType, false));
        }
        JavaClassifier javaClassifier = kotlinType.classifier;
        boolean isClass = javaClassifier instanceof JavaClassRef;
        Variance outVariance = Variance.OUT_VARIANCE;
        TypeUsage supertype = TypeUsage.SUPERTYPE;
        Flexibility lowerFlexibility = Flexibility.FLEXIBLE_LOWER_BOUND;
        TypeConstructorRef typeCtor;
        if (isClass) {
            JavaClassRef javaClass = (JavaClassRef) javaClassifier;
            QualifiedName fqName = javaClass.getFqName();
            if (fqName == null) {
                String message = "Class type should have a FQ name: " + javaClassifier;
                throw new AssertionError(message);
            }
            ClassDescriptorRef classDescriptor;
            // A Class-typed annotation parameter maps to a reflection class found by the
            // capitalised name of the first reflection property, falling back to a lookup in the
            // reflect package.
            if (isForAnnotationParameter && fqName.equals(SpecialNames.CLASS_REF)) {
                ReflectionTypes reflectionTypes = components.reflectionTypes;
                PropertyRef property = ReflectionTypes.PROPERTIES[0];
                SimpleName className = SimpleName.identifier(Strings.capitalize(property.getName()));
                ClassifierRef classifier = ((MemberScope) reflectionTypes.scope.getValue()).findClassifier(className, LookupLocation.FROM_REFLECTION);
                if (classifier instanceof ClassDescriptorRef) {
                    classDescriptor = (ClassDescriptorRef) classifier;
                } else {
                    classDescriptor = null;
                }
                if (classDescriptor == null) {
                    Container owner = reflectionTypes.container;
                    QualifiedName reflectPackage = PackageNames.REFLECT;
                    classDescriptor = owner.findClass(new ClassIdRef(reflectPackage, className), Lists.ofSize(1));
                }
            } else {
                BuiltInTypes builtIns = components.descriptor.builtIns;
                // Java classes with a built-in Kotlin counterpart map to it by FQ name; the rest
                // are resolved by the Java class resolver below.
                ClassIdRef classId = JavaToKotlinMap.mapJavaToKotlin(fqName);
                if (classId != null) {
                    classDescriptor = builtIns.classFor(classId.asFqName());
                } else {
                    classDescriptor = null;
                }
                if (classDescriptor == null) {
                    classDescriptor = null;
                } else {
                    UnsafeName unsafeName = Descriptors.fqNameOf(classDescriptor);
                    HashMap mutableToReadOnly = JavaToKotlinMap.MUTABLE_TO_READ_ONLY;
                    // For collections with a read-only form, lower bounds and supertypes always
                    // take the mutable class. Other positions stay read-only unless the last type
                    // argument is a lower-bounded wildcard (single upper bound Object) and the
                    // read-only class's last parameter is not out. Example: a Java List of super
                    // String in an upper bound turns mutable, since the read-only list's element
                    // parameter is out.
                    if (mutableToReadOnly.containsKey(unsafeName)) {
                        if (typeUsage != lowerFlexibility && kotlinTypeMappingMode != supertype) {
                            JavaTypeRef lastArgument = (JavaTypeRef) CollectionUtils.lastOrNull(kotlinType.typeArguments());
                            JavaWildcardTypeRef wildcard;
                            if (lastArgument instanceof JavaWildcardTypeRef) {
                                wildcard = (JavaWildcardTypeRef) lastArgument;
                            } else {
                                wildcard = null;
                            }
                            if (wildcard != null && wildcard.getBound() != null) {
                                Type[] upperBounds = wildcard.wildcard.getUpperBounds();
                                if (Equality.areEqual(ArrayUtils.singleOrNull(upperBounds), Object.class)) {
                                    UnsafeName readOnlyKey = Descriptors.fqNameOf(classDescriptor);
                                    String prefix = JavaToKotlinMap.PREFIX;
                                    QualifiedName readOnlyName = (QualifiedName) mutableToReadOnly.get(readOnlyKey);
                                    if (readOnlyName == null) {
                                        Checks.invalidArgument(classDescriptor, " is not a read-only collection", "Given class ");
                                        return null;
                                    }
                                    List parameters = ModuleLookup.builtInsOf(classDescriptor).classByName(readOnlyName).getTypeConstructor().getParameters();
                                    TypeParameterRef readOnlyLastParam = (TypeParameterRef) CollectionUtils.lastOrNull(parameters);
                                    if (readOnlyLastParam != null) {
                                        Variance paramVariance = readOnlyLastParam.getVariance();
                                        if (paramVariance != null && paramVariance != outVariance) {
                                            classDescriptor = CollectionMapping.toMutable(classDescriptor);
                                        }
                                    }
                                }
                            }
                        } else {
                            classDescriptor = CollectionMapping.toMutable(classDescriptor);
                        }
                    }
                }
            }
            // Classes with no built-in counterpart are resolved through the resolver, which must
            // be set before any type conversion runs.
            if (classDescriptor == null) {
                ClassResolver builtinsResolver = (ClassResolver) components.resolverHolder.resolver;
                if (builtinsResolver == null) {
                    Equality.throwUninitialized("resolver");
                    throw null;
                }
                classDescriptor = builtinsResolver.resolve(javaClass);
            }
            // A class that cannot be resolved is an error, not a null result, and the message
            // carries the Java type text.
            if (classDescriptor == null || (typeCtor = classDescriptor.getTypeConstructor()) == null) {
                Object root = QualifiedName.ROOT;
                String message = "Type not found: " + kotlinType.reflectType;
                throw new UnsupportedOperationException(message);
            }
        } else {
            // Type parameters are resolved through the TypeParameterResolver in tertiary (kind
            // 13); an unknown one makes the whole method return null.
            if (!(javaClassifier instanceof JavaTypeParameterRef)) {
                Problems.unexpected(javaClassifier, "Unknown classifier kind: ");
                return null;
            }
            TypeParameterRef typeParameter = ((TypeParameterResolver) this.tertiary).resolve((JavaTypeParameterRef) javaClassifier);
            if (typeParameter != null) {
                typeCtor = typeParameter.getTypeConstructor();
            } else {
                typeCtor = null;
            }
        }
        if (typeCtor == null) {
            return null;
        }

        // Only upper-bound positions outside annotation parameters and supertypes produce nullable
        // types.
        boolean nullable = typeUsage != lowerFlexibility && !isForAnnotationParameter && kotlinTypeMappingMode != supertype;
        // When the lower bound already has this same constructor, the upper bound of a non-raw
        // type is just its nullable copy, skipping argument conversion.
        if (Equality.areEqual(lowerBound != null ? lowerBound.getConstructor() : null, typeCtor) && !kotlinType.isRaw() && nullable) {
            return lowerBound.makeNullable(true);
        }

        // Raw types, and bare references to generic classes, get erased arguments.
        boolean eraseArguments = true;
        // Erasure applies to raw types and to references with no arguments whose class does
        // declare parameters; an argument-free reference to a class without parameters is left as
        // is.
        if (!kotlinType.isRaw()) {
            if (kotlinType.typeArguments().isEmpty()) {
                Collection typeParameters = typeCtor.getParameters();
                if (typeParameters.isEmpty()) {
                    eraseArguments = false;
                }
            } else {
                eraseArguments = false;
            }
        }
        List parameters = typeCtor.getParameters();
        List arguments;
        if (eraseArguments) {
            int capacity = Sizes.collectionSizeOrDefault(parameters, 10);
            ArrayList projections = new ArrayList<>(capacity);
            arguments = projections;
            for (TypeParameterRef parameter : (List<TypeParameterRef>) parameters) {
                TypeProjectionRef projection;
                // A parameter already on the visited set gets a star projection, which stops
                // recursion through self-referencing bounds.
                if (SharedUtils.isVisited(parameter, null, attr.visited)) {
                    projection = Projections.starProjection(parameter, attr);
                } else {
                    StorageRef storage = components.storage;
                    // The erased upper bound is computed lazily through the storage, so it is only
                    // worked out if computeProjection asks for it.
                    UpperBoundThunk boundThunk = new UpperBoundThunk(this, parameter, attr, typeCtor, kotlinType);
                    LazyValue erasedBound = new LazyValue(storage, boundThunk);
                    projection = ProjectionSupport.computeProjection(parameter, TypeAttributes.withChanges(attr, null, kotlinType.isRaw(), null, null, 59), (DeferredHandle) this.primary, erasedBound);
                }
                projections.add(projection);
            }
        } else if (parameters.size() == kotlinType.typeArguments().size()) {
            IndexedIterable indexedArguments = CollectionUtils.withIndex(kotlinType.typeArguments());
            int capacity = Sizes.collectionSizeOrDefault(indexedArguments, 10);
            ArrayList projections = new ArrayList<>(capacity);
            Iterator iterator = indexedArguments.iterator();
            while (true) {
                IndexingIterator indexing = (IndexingIterator) iterator;
                if (!indexing.source.hasNext()) {
                    break;
                }
                IndexedValue entry = (IndexedValue) indexing.next();
                int argumentIndex = entry.index;
                JavaTypeRef argument = (JavaTypeRef) entry.value;
                parameters.size();
                TypeParameterRef parameter = (TypeParameterRef) parameters.get(argumentIndex);
                TypeUsage common = TypeUsage.COMMON;
                TypeAttributes argumentAttr = TypeAttrFactory.attributes(common, false, null, 7);
                boolean isWildcard = argument instanceof JavaWildcardTypeRef;
                Variance invariant = Variance.INVARIANT;
                TypeProjectionRef projection;
                if (isWildcard) {
                    JavaWildcardTypeRef wildcard = (JavaWildcardTypeRef) argument;
                    JavaTypeRef bound = wildcard.getBound();
                    Type[] upperBounds = wildcard.wildcard.getUpperBounds();
                    Variance wildcardVariance;
                    // A wildcard whose single upper bound is not Object is an extends-wildcard and
                    // becomes out; otherwise it is treated as a super-wildcard and becomes in.
                    if (!Equality.areEqual(ArrayUtils.singleOrNull(upperBounds), Object.class)) {
                        wildcardVariance = outVariance;
                    } else {
                        wildcardVariance = Variance.IN_VARIANCE;
                    }
                    // A bounded wildcard is kept only when the parameter is invariant or its
                    // declared variance equals the wildcard's; a conflicting or unbounded wildcard
                    // becomes a star projection.
                    if (bound != null && (parameter.getVariance() == invariant || wildcardVariance == parameter.getVariance())) {
                        if (wildcard.getBound() == null) {
                            Problems.illegalState("Nullability annotations on unbounded wildcards aren't supported");
                            return null;
                        }
                        Iterator annotationIterator = new LazyAnnotations(container, wildcard, false).iterator();
                        Object found;
                        // Finds the first annotation on the wildcard whose name is in
                        // NullabilityNames.ANNOTATIONS, so it can be carried over to the converted
                        // bound type.
                        search:
                        while (true) {
                            AnnotationIterator annotations = (AnnotationIterator) annotationIterator;
                            if (!annotations.hasNext()) {
                                found = null;
                                break;
                            }
                            found = annotations.next();
                            AnnotationRef annotation = (AnnotationRef) found;
                            for (QualifiedName name : NullabilityNames.ANNOTATIONS) {
                                if (Equality.areEqual(annotation.fqName(), name)) {
                                    break search;
                                }
                            }
                        }
                        AnnotationRef nullabilityAnnotation = (AnnotationRef) found;
                        KotlinTypeRef boundType = convertKotlinType(bound, TypeAttrFactory.attributes(common, false, null, 7));
                        if (nullabilityAnnotation != null) {
                            ArrayList merged = CollectionUtils.plus(boundType.getAnnotations(), nullabilityAnnotation);
                            boundType = SharedUtils.replaceAnnotations(boundType, merged.isEmpty() ? AnnotationDefaults.EMPTY : new CompositeAnnotations(merged, (byte) 0));
                        }
                        projection = SharedUtils.projectionOf(boundType, wildcardVariance, parameter);
                    } else {
                        projection = Projections.starProjection(parameter, argumentAttr);
                    }
                } else {
                    // A plain argument becomes an invariant projection of its converted type.
                    KotlinTypeRef argumentType = convertKotlinType(argument, argumentAttr);
                    projection = new SimpleProjection(argumentType, invariant);
                }
                projections.add(projection);
            }
            arguments = CollectionUtils.toList(projections);
        } else {
            int capacity = Sizes.collectionSizeOrDefault(parameters, 10);
            ArrayList projections = new ArrayList<>(capacity);
            Iterator iterator = parameters.iterator();
            while (iterator.hasNext()) {
                NamedDescriptor parameter = (TypeParameterRef) iterator.next();
                String[] names = new String[1];
                names[0] = parameter.getName().asString();
                ErrorTypeRef errorType = ErrorTypes.create(ErrorKind.MISSED_TYPE_ARGUMENT_FOR_TYPE_PARAMETER, names);
                projections.add(new SimpleProjection(errorType));
            }
            arguments = CollectionUtils.toList(projections);
        }

        // Builds the result from the chosen attributes, constructor, arguments and the nullability
        // decided above.
        return TypeFactory.simpleType(newTypeConstructor, typeCtor, arguments, nullable);
    }

    /**
     * Removes the primary listener from the list stored under the tertiary key in secondary. The
     * list is written back only when elements remain; a missing key does nothing.
     */
    public final void removeListener() {
        KeyedLists lists = (KeyedLists) this.secondary;
        String key = (String) this.tertiary;
        List list = (List) lists.lookup(key);
        if (list != null) {
            list.remove((Listener) this.primary);
            if (!list.isEmpty()) {
                lists.store(key, list);
            }
        }
    }

    /**
     * True only for an item that has a parent and is tracked in the secondary or tertiary
     * container; the primary container is not consulted.
     */
    public final boolean matchesFilter(TrackedItem info) {
        boolean isDetached = info.parent == null;
        boolean isTerminal = ((ItemSet) ((ValueContainer) (this.secondary)).items).contains(info) ||
                ((ItemSet) ((ValueContainer) (this.tertiary)).items).contains(info);
        return !isDetached && isTerminal;
    }

    /**
     * Files an item into the kind 7 containers by change kind. Ordinal 0 tracks it in matchErrors
     * and matchWarning, ordinal 1 in matchInfo and matchWarning. Ordinals 2 and 3 put items with a
     * parent in matchWarning only, and items without one in matchErrors or matchInfo respectively.
     * Any other ordinal reaches Checks.unreachable().
     */
    public final void dispatchByKind(TrackedItem info, ChangeKind statusType) {
        ValueContainer matchErrors = (ValueContainer) this.secondary;
        ValueContainer matchInfo = (ValueContainer) this.tertiary;
        ValueContainer matchWarning = (ValueContainer) this.primary;
        switch (statusType.ordinal()) {
            case 0:
                matchErrors.track(info);
                matchWarning.track(info);
                break;
            case 1:
                matchInfo.track(info);
                matchWarning.track(info);
                break;
            case 2:
                if (info.parent != null) {
                    matchWarning.track(info);
                } else {
                    matchErrors.track(info);
                }
                break;
            case 3:
                if (info.parent != null) {
                    matchWarning.track(info);
                } else {
                    matchInfo.track(info);
                }
                break;
            default:
                Checks.unreachable();
        }
    }

    /**
     * Finds startup components in manifest-style metadata and initializes each one (kind 0). A key
     * counts when its string value equals the androidx_startup resource and it names a class
     * implementing ComponentInitializer. Null metadata does nothing. A key that does not load as a
     * class is wrapped in InitializationException. The discovered set is kept across calls, so
     * classes found earlier are passed through initializeComponent again and come back from its
     * cache.
     */
    public final void discoverAndInitialize(Bundle metadata) {
        HashSet discovered = (HashSet) this.tertiary;
        String startupValue = ((Context) this.primary).getString(R.string.androidx_startup);
        if (metadata != null) {
            try {
                // One initializing set is shared by the whole loop so cycle detection spans every
                // root component.
                HashSet initializing = new HashSet<>();
                for (String key : metadata.keySet()) {
                    if (startupValue.equals(metadata.getString(key, null))) {
                        Class<ComponentInitializer> initializerType = ComponentInitializer.class;
                        Class component = Class.forName(key);
                        if (initializerType.isAssignableFrom(component)) {
                            discovered.add(component);
                        }
                    }
                }
                for (Class component : (HashSet<Class>) discovered) {
                    initializeComponent(component, initializing);
                }
            } catch (ClassNotFoundException e) {
                throw new InitializationException(e);
            }
        }
    }

    /**
     * Creates a component after its dependencies, depth first, caching each result in the
     * secondary HashMap so every class is created at most once. A class already in initializing
     * means a dependency cycle and throws IllegalStateException. Any Throwable from construction,
     * dependencies or create is wrapped in InitializationException. Example: A depends on B and B
     * on A; initializing A, then B, then A again throws, and B's and A's handlers each wrap it
     * once more.
     */
    public final Object initializeComponent(Class component, HashSet initializing) {
        HashMap initialized = (HashMap) this.secondary;
        boolean tracing = SharedUtils.isTracing();
        Object result;
        try {
            if (tracing) {
                SharedUtils.beginSection(component.getSimpleName());
            }
            if (initializing.contains(component)) {
                String message = "Cannot initialize " + component.getName() + ". Cycle detected.";
                throw new IllegalStateException(message);
            }
            if (!initialized.containsKey(component)) {
                initializing.add(component);
                try {
                    // Initializers are created through their no-argument constructor, so each must
                    // declare one.
                    ComponentInitializer initializer = (ComponentInitializer) component.getDeclaredConstructor().newInstance();
                    List dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Class dependency : (List<Class>) dependencies) {
                            if (!initialized.containsKey(dependency)) {
                                initializeComponent(dependency, initializing);
                            }
                        }
                    }
                    result = initializer.create((Context) this.primary);
                    // Removing the class only after create succeeds keeps it marked while its
                    // dependencies run, which is what lets a cycle be seen.
                    initializing.remove(component);
                    initialized.put(component, result);
                } catch (Throwable e) {
                    throw new InitializationException(e);
                }
            } else {
                result = initialized.get(component);
            }
        } finally {
            Trace.endSection();
        }
        return result;
    }

    /**
     * Runs one step for the ConnectionController in secondary (kind 27), acting only while this
     * holder is the controller's active task. Normally it clears retryPending and schedules the
     * next step unless the phase is Terminal. On an exception it records an InternalFailure, sets
     * retryPending and takes the cleanup, or rethrows if this task is no longer active or the
     * controller is closed. Cleanup always runs after the locks are released.
     */
    public final void runGuarded() {
        try {
            ConnectionController controller = (ConnectionController) this.secondary;
            boolean proceed;
            synchronized (controller.stateLock) {
                if (controller.activeTask == this && controller.status.phase != Phase.Terminal) {
                    controller.retryPending = false;
                    proceed = true;
                } else {
                    proceed = false;
                }
            }
            if (proceed) {
                controller.scheduleNext(this);
            }
        } catch (Exception e) {
            ConnectionController controller = (ConnectionController) this.secondary;
            DeferredHandle cleanup;
            boolean handled;
            // outerLock is taken before stateLock; other code taking both should use the same
            // order.
            synchronized (controller.outerLock) {
                synchronized (controller.stateLock) {
                    if (controller.activeTask == this && !controller.closed) {
                        controller.setFailure(new FailureStatus(FailureKind.InternalFailure, e));
                        controller.retryPending = true;
                        cleanup = controller.takeCleanup();
                        handled = true;
                    } else {
                        cleanup = null;
                        handled = false;
                    }
                }
            }
            controller.runCleanup(cleanup);
            if (!handled) {
                throw e;
            }
        }
        // After either path, a still-active task with retryPending set and a non-Terminal phase
        // takes the pending cleanup and runs it outside the lock.
        ConnectionController controller = (ConnectionController) this.secondary;
        DeferredHandle cleanup;
        synchronized (controller.stateLock) {
            if (controller.activeTask != this || !controller.retryPending || controller.status.phase == Phase.Terminal) {
                return;
            }
            cleanup = controller.takeCleanup();
        }
        controller.runCleanup(cleanup);
    }

    /**
     * Lock-free read of the calling thread's value from storeValue; the cached thread reads
     * primary directly. Returns null for a thread that never stored anything, the same as for a
     * stored null.
     */
    public final Object readValue() {
        long hash = Threads.currentId();
        if (hash == ThreadIdCache.CACHED_ID) {
            return this.primary;
        }
        ThreadValueMap arr = (ThreadValueMap) ((AtomicReference) this.secondary).get();
        int index = arr.indexOf(hash);
        if (index >= 0) {
            return arr.values[index];
        }
        return null;
    }

    @Override
    public final ClipDescription getDescription() {
        // Content getters return the fixed values passed to the general constructor: description
        // in tertiary, content Uri in secondary and link Uri in primary.
        return (ClipDescription) this.tertiary;
    }

    @Override
    public final Uri getContentUri() {
        return (Uri) this.secondary;
    }

    /**
     * Response-side calls forward to the ResponseDelegate in primary, as placed by the kind 24
     * constructor.
     */
    @Override
    public final CookieSet getCookies() {
        return ((ResponseDelegate) this.primary).getCookies();
    }

    @Override
    public final CallHandle getCall() {
        // Both call constructors store the BoundCall in secondary, so either branch returns that
        // same slot.
        switch (this.kind) {
            case 23:
                return (BoundCall) this.secondary;
            default:
                return (BoundCall) this.secondary;
        }
    }

    @Override
    public final StatusValue getStatus() {
        return ((ResponseDelegate) this.primary).getStatus();
    }

    @Override
    public final Uri getLinkUri() {
        return (Uri) this.primary;
    }

    @Override
    public final void setStatus(StatusValue status) {
        ((ResponseDelegate) this.primary).setStatus(status);
    }

    @Override
    public final Object getUnwrapped() {
        return null;
    }

    @Override
    public final PipelineRef getPipeline() {
        // Both pipeline getters return the PipelineRef that the call constructors put in tertiary.
        return (PipelineRef) this.tertiary;
    }

    @Override
    public final void requestPermission() {

    }

    @Override
    public final boolean isSent() {
        return ((ResponseDelegate) this.primary).isSent();
    }

    @Override
    public final PipelineRef getPipelineRef() {
        return (PipelineRef) this.tertiary;
    }

    @Override
    public final boolean isCommitted() {
        return ((ResponseDelegate) this.primary).isCommitted();
    }

    @Override
    public final ValueContainer getHeaderContainer() {
        return ((ResponseDelegate) this.primary).getHeaderContainer();
    }

    @Override
    public final ByteChannelRef getBody() {
        // Request-side calls forward to the RequestDelegate in primary, as placed by the kind 23
        // constructor.
        return ((RequestDelegate) this.primary).getBody();
    }

    @Override
    public final ConnectionPoint getConnectionPoint() {
        return ((RequestDelegate) this.primary).getConnectionPoint();
    }

    @Override
    public final QueryView getQuery() {
        return ((RequestDelegate) this.primary).getQuery();
    }

    @Override
    public final RawQueryView getRawQuery() {
        return ((RequestDelegate) this.primary).getRawQuery();
    }

    @Override
    public final ValueMap getHeaders() {
        return ((RequestDelegate) this.primary).getHeaders();
    }

    @Override
    public final ValueMap getValues() {
        return ((RequestDelegate) this.primary).getValues();
    }

    @Override
    public final void applyEntries(List list) {
        ((RequestDelegate) this.primary).applyEntries(list);
    }

    /**
     * Kind 27: the controller goes in secondary for runGuarded, with the thread and its handler
     * held alongside.
     */
    public StateHolder2(ConnectionController controller, HandlerThread thread, Handler handler, ThreadConfig config) {
        this.kind = 27;
        this.secondary = controller;
        this.tertiary = thread;
        this.primary = handler;
    }

    /**
     * Kind 5: secondary holds the DisplayManager that isDefaultDisplay queries.
     */
    public StateHolder2(Context context, DisplayManager displayManager, DisplayCallback callback, Checks checks) {
        this.kind = 5;
        this.primary = context;
        this.secondary = displayManager;
        this.tertiary = callback;
    }

    /**
     * Kind 20: primary starts as an empty concurrent map.
     */
    public StateHolder2(CacheOwner owner, CacheConfig config) {
        this.kind = 20;
        this.secondary = owner;
        this.tertiary = config;
        this.primary = new ConcurrentHashMap<>();
    }

    /**
     * Kind 19: primary is built last and receives this, so secondary and tertiary are already set
     * when the LinkedCallback constructor runs.
     */
    public StateHolder2(ListenerSource source) {
        this.kind = 19;
        this.secondary = new IndexSet(0);
        this.tertiary = new QueueState((byte) 0);
        this.primary = new LinkedCallback(this, source, (byte) 3);
    }

    /**
     * General constructor; note the argument order is secondary, tertiary, primary, then kind, not
     * the field declaration order.
     */
    public StateHolder2(Object secondary, Object tertiary, Object primary, byte kind) {
        this.kind = kind;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.primary = primary;
    }

    public StateHolder2(ScopeOwner owner, DispatcherRef dispatcher, CompletionRef completion) {
        this.kind = 26;
        this.secondary = owner;
        this.tertiary = dispatcher;
        this.primary = completion;
    }

    /**
     * Kind 12: tertiary is the map lookupCachedTypeface reads, keyed by the text layout described
     * there.
     */
    public StateHolder2(Container container) {
        this.kind = 12;
        this.secondary = container;
        this.tertiary = new ConcurrentHashMap<>();
        this.primary = new ConcurrentHashMap<>();
    }

    /**
     * Kind 13: the type conversion methods read the Container in secondary and resolve type
     * parameters through tertiary; primary wraps the ProjectionSupport passed to
     * computeProjection.
     */
    public StateHolder2(Container container, TypeParameterResolver typeParameterResolver) {
        this.kind = 13;
        this.secondary = container;
        this.tertiary = typeParameterResolver;
        ProjectionSupport support = new ProjectionSupport((byte) 1);
        this.primary = new DeferredHandle(support);
    }

    /**
     * Kind 11: secondary is set before the ViewInitializer receives this, and tertiary wraps that
     * initializer in a lazy value.
     */
    public StateHolder2(View view) {
        this.kind = 11;
        this.secondary = view;
        ViewInitializer initializer = new ViewInitializer(this, (byte) 4);
        this.tertiary = Lazies.lazyOf(LazyMode.NONE, initializer);
        this.primary = new LayoutSource(view);
    }

    /**
     * Kind 21: primary links to a parent holder, so holders of this kind can form a chain.
     */
    public StateHolder2(ScopeKey key, List values, StateHolder2 parent) {
        this.kind = 21;
        this.secondary = key;
        this.tertiary = values;
        this.primary = parent;
    }

    /**
     * Kind 6: primary is the DrawHost whose refs the style, text, locale and duration accessors
     * share.
     */
    public StateHolder2(DrawHost host) {
        this.kind = 6;
        this.primary = host;
        this.secondary = new ValueContainer(this, (byte) 13);
    }

    /**
     * Kind 16: primary is the CopyOnWriteArrayList the three dispatch methods walk.
     */
    public StateHolder2(Runnable onChange) {
        this.kind = 16;
        this.primary = new CopyOnWriteArrayList<>();
        this.secondary = new HashMap<>();
        this.tertiary = onChange;
    }

    public StateHolder2(BoundCall call, PipelineRef pipeline, RequestDelegate delegate) {
        this.kind = 23;
        this.secondary = call;
        this.tertiary = pipeline;
        this.primary = delegate;
    }

    /**
     * Kind 0, used by getInstance: keeping the application context means the shared holder does
     * not retain the caller's own Context, and discoverAndInitialize passes it to every
     * initializer.
     */
    public StateHolder2(Context context) {
        this.kind = 0;
        this.primary = context.getApplicationContext();
        this.tertiary = new HashSet<>();
        this.secondary = new HashMap<>();
    }

    public StateHolder2(BoundCall call, PipelineRef pipeline, ResponseDelegate delegate) {
        this.kind = 24;
        this.secondary = call;
        this.tertiary = pipeline;
        this.primary = delegate;
    }

    /**
     * Kind 14: the casts fail with ClassCastException if the spec's fields hold other types.
     */
    public StateHolder2(Spec spec) {
        this.kind = 14;
        this.tertiary = (String) spec.name;
        this.primary = (AttributeBag) spec.attributes;
        this.secondary = (HashMap) spec.extras;
    }

    /**
     * Kind 8: every slot forEachEmojiCluster reads is set before the exclusions are scanned. Each
     * exclusion's code points are joined into a string and scanned with maxCount 1 and
     * preferEntireRun true, so at most one match per string is handed to its CollectingCallback,
     * whether or not the font has a glyph.
     */
    public StateHolder2(Container container, EmojiConfig config, GlyphChecker checker, Set exclusions) {
        this.kind = 8;
        this.secondary = config;
        this.tertiary = container;
        this.primary = checker;
        if (!exclusions.isEmpty()) {
            for (int[] codePoints : (Set<int[]>) exclusions) {
                String text = new String(codePoints, 0, codePoints.length);
                CollectingCallback callback = new CollectingCallback(text, (byte) 4);
                forEachEmojiCluster(text, 0, text.length(), 1, true, callback);
            }
        }
    }

    /**
     * Kind 4: secondary starts empty and holds the current child for releaseIfCurrent, and the
     * parent in primary is told when it is cleared.
     */
    public StateHolder2(ParentHandle parent, Checks checks) {
        this.kind = 4;
        this.primary = parent;
        this.secondary = new AtomicReference<>();
        this.tertiary = new AtomicBoolean();
    }

    /**
     * Kind 28: the lock in tertiary guards the weak activity map in primary used by
     * setWindowLayoutInfo.
     */
    public StateHolder2(LayoutSource source) {
        this.kind = 28;
        this.secondary = source;
        this.tertiary = new ReentrantLock();
        this.primary = new WeakHashMap<>();
    }
}
