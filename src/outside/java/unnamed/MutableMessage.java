/*
 * A mutable builder for RecordMessage. In bitField, bits 1, 2, 4 and 8 mark priority, limit, label
 * and kind as set, while 0x10 and 0x20 mean items and extras are ArrayLists this builder may
 * append to. buildPartial copies the fields into a message, freezing those lists and dropping
 * their bits; mergeFromMessage overwrites set scalars and appends lists, copying a list first when
 * the builder does not hold its own copy; clone and parseFrom both go through these two.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MutableMessage extends MessageBuilder implements MessageView {
    public int bitField;
    public int priority;
    public int limit;
    public Object label;
    public MessageKind kind;
    public List items;
    public List extras;

    /**
     * Nothing is marked set, and both lists point at the shared immutable empty list, which a
     * merge replaces or copies before any append.
     */
    public static MutableMessage newInstance() {
        MutableMessage mutableMessage = new MutableMessage();
        mutableMessage.priority = 1;
        mutableMessage.label = "";
        mutableMessage.kind = MessageKind.NONE;
        List list = Collections.EMPTY_LIST;
        mutableMessage.extras = list;
        mutableMessage.items = list;
        return mutableMessage;
    }

    @Override
    public final MessageBase build() {
        RecordMessage message = this.buildPartial();
        // Throws EncodingException rather than return a message whose isInitialized check fails.
        if (!message.isInitialized()) {
            throw new EncodingException((byte) 10);
        }
        return message;
    }

    @Override
    public final Object clone() {
        // Going through buildPartial also freezes this builder's lists, so this builder copies
        // them again before its next append.
        MutableMessage mutableMessage = MutableMessage.newInstance();
        mutableMessage.mergeFromMessage(this.buildPartial());
        return mutableMessage;
    }

    @Override
    public final MessageBuilder parseFrom(CodedInput input, ExtensionTable extensions) {
        try {
            RecordMessage partial = null;
            RecordMessage parsed;
            try {
                try {
                    if (false) {
                        throw (MessageParseException) null;
                    }
                    RecordMessage.PARSER.getClass();
                    parsed = new RecordMessage(input);
                }
                catch (MessageParseException exception) {
                    // A parse failure may carry the partly read message; it is merged before the
                    // rethrow, so fields read before the failure are kept.
                    partial = (RecordMessage) exception.unfinishedMessage;
                    throw exception;
                }
            }
            catch (Throwable throwable) {
                if (partial != null) {
                    this.mergeFromMessage(partial);
                }
                throw throwable;
            }
            this.mergeFromMessage(parsed);
            return this;
        }
        catch (Throwable undeclared) {
            // Rethrows any throwable unchanged without declaring it; sneakyRethrow never returns
            // normally.
            throw sneakyRethrow(undeclared);
        }
    }

    @Override
    public final MessageBuilder mergeFrom(BaseMessage message) {
        this.mergeFromMessage((RecordMessage) message);
        return this;
    }

    public final RecordMessage buildPartial() {
        RecordMessage message = new RecordMessage(this);
        int bits = this.bitField;
        // Only the four scalar presence bits reach the message, though values are copied either
        // way; e.g. bitField 0x15 gives a message bitField of 5 and leaves the builder at 5 with
        // items frozen.
        int presentBits = 1;
        if ((bits & 1) != 1) {
            presentBits = 0;
        }
        message.priority = this.priority;
        if ((bits & 2) == 2) {
            presentBits |= 2;
        }
        message.limit = this.limit;
        if ((bits & 4) == 4) {
            presentBits |= 4;
        }
        message.label = this.label;
        if ((bits & 8) == 8) {
            presentBits |= 8;
        }
        message.kind = this.kind;
        if ((bits & 0x10) == 16) {
            // After this, the builder no longer holds the list as its own, so a later merge copies
            // it first and cannot change a list already in a message.
            this.items = Collections.unmodifiableList(this.items);
            bits = this.bitField & 0xFFFFFFEF;
            this.bitField = bits;
        }
        message.items = this.items;
        if ((bits & 0x20) == 32) {
            this.extras = Collections.unmodifiableList(this.extras);
            this.bitField &= 0xFFFFFFDF;
        }
        message.extras = this.extras;
        message.bitField = presentBits;
        return message;
    }

    public final void mergeFromMessage(RecordMessage other) {
        // The default instance carries nothing, so merging it is skipped.
        if (other == RecordMessage.DEFAULT_INSTANCE) {
            return;
        }
        int bits = other.bitField;
        if ((bits & 1) == 1) {
            int priority = other.priority;
            this.bitField |= 1;
            this.priority = priority;
        }
        if ((bits & 2) == 2) {
            int limit = other.limit;
            this.bitField |= 2;
            this.limit = limit;
        }
        if ((bits & 4) == 4) {
            this.bitField |= 4;
            this.label = other.label;
        }
        if ((bits & 8) == 8) {
            MessageKind kind = other.kind;
            // throw null raises NullPointerException for a kind marked set but null.
            if (kind == null) throw null;
            this.bitField |= 8;
            this.kind = kind;
        }
        if (!other.items.isEmpty()) {
            // An empty list takes the other message's list by reference, not as its own; e.g. [a]
            // held by reference plus [b] becomes a new ArrayList [a, b] marked as the builder's
            // own.
            if (this.items.isEmpty()) {
                this.items = other.items;
                this.bitField &= 0xFFFFFFEF;
            } else {
                if ((this.bitField & 0x10) != 16) {
                    this.items = new ArrayList(this.items);
                    this.bitField |= 0x10;
                }
                this.items.addAll(other.items);
            }
        }
        if (!other.extras.isEmpty()) {
            if (this.extras.isEmpty()) {
                this.extras = other.extras;
                this.bitField &= 0xFFFFFFDF;
            } else {
                if ((this.bitField & 0x20) != 32) {
                    this.extras = new ArrayList(this.extras);
                    this.bitField |= 0x20;
                }
                this.extras.addAll(other.extras);
            }
        }
        this.unknownFields = this.unknownFields.concat(other.unknownFields);
    }

    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
