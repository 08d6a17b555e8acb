/*
 * Builds RecordMessage instances that hold two lists plus unknown fields, merging them from other
 * messages or from a coded input. Lists are shared by reference where possible. Bits 1 and 2 of
 * bitField0 mark list and extraList as this builder's own mutable copies. buildPartial freezes
 * those lists and clears the bits, so a later merge copies before appending and never alters a
 * list that a built message holds.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MessageBuilder extends MessageBuilderBase implements BuilderContract {
    public int bitField0;
    public List list;
    public List extraList;

    @Override
    public final MessageBuilderBase mergeFrom(MessageInstance payload) {
        mergeOther((RecordMessage) payload);
        return this;
    }

    /**
     * Unlike buildPartial, this rejects a message that reports itself not initialized by throwing
     * EncodingException.
     */
    @Override
    public final MessageBase build() {
        RecordMessage result = buildPartial();
        if (!result.isInitialized()) {
            throw new EncodingException((byte) 10);
        }
        return result;
    }

    @Override
    public final MessageBuilderBase mergeFrom(CodedInput decoder, ExtensionTable registry) {
        try {
            RecordMessage partialMessage = null;
            RecordMessage parsedMessage;
            try {
                try {
                    if (false) {
                        throw (MessageParseException) null;
                    }
                    RecordMessage.PARSER.getClass();
                    // Decodes a whole message with the given extension registry; it is merged only
                    // after parsing succeeds.
                    parsedMessage = new RecordMessage(decoder, registry);
                } catch (MessageParseException e) {
                    // On a parse failure, the partly decoded message is merged before the
                    // exception propagates, so fields read before the error are kept.
                    partialMessage = (RecordMessage) e.unfinishedMessage;
                    throw e;
                }
            } catch (Throwable failure) {
                // Keep whatever was read before the failure.
                if (partialMessage != null) {
                    mergeOther(partialMessage);
                }
                throw failure;
            }
            mergeOther(parsedMessage);
            return this;
        } catch (Throwable undeclared) {
            // Any throwable, checked or not, leaves through rethrowUnchecked as the same object.
            throw rethrowUnchecked(undeclared);
        }
    }

    @Override
    public final Object clone() {
        MessageBuilder newBuilder = new MessageBuilder();
        // The copy starts with empty lists, so mergeOther adopts the frozen lists from
        // buildPartial by reference instead of copying them.
        List emptyList = Collections.EMPTY_LIST;
        newBuilder.list = emptyList;
        newBuilder.extraList = emptyList;
        newBuilder.mergeOther(buildPartial());
        return newBuilder;
    }

    public final RecordMessage buildPartial() {
        RecordMessage result = new RecordMessage(this);
        int from = this.bitField0;
        // Bit 1 set means list is this builder's own ArrayList. Wrapping it and clearing the bit
        // hands it to the result read-only and forces the next append to copy. Example: bitField0
        // 3 becomes 2 here and 0 after the extraList step.
        if ((from & 1) == 1) {
            this.list = Collections.unmodifiableList(this.list);
            from = this.bitField0 & -2;
            this.bitField0 = from;
        }
        result.list = this.list;
        if ((from & 2) == 2) {
            this.extraList = Collections.unmodifiableList(this.extraList);
            this.bitField0 &= -3;
        }
        result.extraList = this.extraList;
        return result;
    }

    public final void mergeOther(RecordMessage source) {
        // Merging the default instance changes nothing.
        if (source == RecordMessage.DEFAULT_INSTANCE) {
            return;
        }
        if (!source.list.isEmpty()) {
            // An empty list is replaced by the source's list object itself, and bit 1 is cleared
            // to mark the list as shared.
            if (this.list.isEmpty()) {
                this.list = source.list;
                this.bitField0 &= -2;
            } else {
                // Before appending to a shared list, one private ArrayList copy is made and bit 1
                // is set, so later merges append in place.
                if ((this.bitField0 & 1) != 1) {
                    this.list = new ArrayList(this.list);
                    this.bitField0 |= 1;
                }
                this.list.addAll(source.list);
            }
        }
        if (!source.extraList.isEmpty()) {
            if (this.extraList.isEmpty()) {
                this.extraList = source.extraList;
                this.bitField0 &= -3;
            } else {
                if ((this.bitField0 & 2) != 2) {
                    this.extraList = new ArrayList(this.extraList);
                    this.bitField0 |= 2;
                }
                this.extraList.addAll(source.extraList);
            }
        }
        // Unknown fields accumulate, with this builder's fields first and the source's after them.
        this.unknownFields = this.unknownFields.concat(source.unknownFields);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
