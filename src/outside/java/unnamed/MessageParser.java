/*
 * Reads one length-delimited message. It decodes a varint size prefix, bounds the stream to that
 * size and lets a field reader chosen by the kind byte parse it. An empty stream gives null. A
 * truncated or malformed prefix, a last tag other than 0, or a message that reports itself
 * uninitialised makes the call throw, and the last two cases attach the partial message.
 * Throwables leave the method unwrapped.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public final class MessageParser {
    /**
     * Set at construction; createParser uses it to pick the reader class.
     */
    public final byte kind;

    static {
        RegistryLite registry = RegistryLite.EMPTY;
    }

    public MessageParser(byte kind)
    {
        this.kind = kind;
    }

    public final ParsedMessage parseDelimitedFrom(ByteArrayInputStream input, RegistryLite extensionRegistry) {
        try {
            ParsedMessage message;
            parsed:
            {
                int size;
                sizeRead:
                {
                    try {
                        // A first read of -1 means there is no further message, so null is
                        // returned instead of an error. A single byte below 0x80 is the whole
                        // size.
                        size = input.read();
                        if (size == -1) {
                            message = null;
                            break parsed;
                        }
                        // Length prefix is a varint; bytes past 32 bits are read and dropped.
                        if ((size & 0x80) != 0) {
                            // Each following byte adds seven more bits, at shifts 7, 14, 21 and
                            // 28. Example: bytes 0xAC 0x02 give 0x2C | (2 << 7) = 300.
                            size &= 0x7f;
                            int shift;
                            // At shift 28 only the low four bits of the byte fit into the int, and
                            // the rest shift out.
                            for (shift = 7; shift < 32; shift += 7) {
                                int nextByte = input.read();
                                if (nextByte == -1) {
                                    throw InvalidMessageException.truncatedMessage();
                                }
                                size |= (nextByte & 0x7f) << shift;
                                if ((nextByte & 0x80) == 0) {
                                    break sizeRead;
                                }
                            }
                            // Continuation bytes after the fifth are read and dropped. The prefix
                            // is capped at ten bytes in total, and an eleventh is rejected as
                            // malformed.
                            while (true) {
                                if (shift >= 64) {
                                    throw new InvalidMessageException("CodedInputStream encountered a malformed varint.");
                                }
                                int nextByte = input.read();
                                if (nextByte == -1) {
                                    throw InvalidMessageException.truncatedMessage();
                                }
                                if ((nextByte & 0x80) == 0) {
                                    break;
                                }
                                shift += 7;
                            }
                        }
                    } catch (IOException e) {
                        // An IO failure while reading the prefix becomes a parse error with the
                        // same message.
                        throw new InvalidMessageException(e.getMessage());
                    }
                }

                // The decoded size becomes the limit of the stream the reader sees.
                LimitedInputStream limitedInput = new LimitedInputStream(input, size);
                CodedInput codedInput = new CodedInput(limitedInput);
                message = (ParsedMessage) createParser(codedInput, extensionRegistry);
                try {
                    // The reader must have stopped with a last tag of 0. Otherwise the partly read
                    // message is attached to the exception before it is rethrown.
                    codedInput.checkLastTagWas(0);
                } catch (InvalidMessageException e) {
                    e.unfinishedMessage = message;
                    throw e;
                }
            }

            // A null message only comes from an empty stream and is returned as is.
            if (message != null && !message.isInitialized()) {
                Throwable error = new EncodingException((byte) 10);
                InvalidMessageException exception = new InvalidMessageException(error.getMessage());
                exception.unfinishedMessage = message;
                throw exception;
            }
            return message;
        } catch (Throwable thrown) {
            // Rethrows any throwable, including checked ones, without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Kinds 0 to 28 each map to their own reader class, and every other value, including
     * negatives, falls to FieldReader29. Only some readers receive the extension registry.
     */
    public final Object createParser(CodedInput codedInput, RegistryLite extensionRegistry) {
        switch (this.kind) {
            case 0:
                return new FieldReader0(codedInput);
            case 1:
                return new FieldReader1(codedInput);
            case 2:
                return new FieldReader2(codedInput, extensionRegistry);
            case 3:
                return new FieldReader3(codedInput, extensionRegistry);
            case 4:
                return new FieldReader4(codedInput);
            case 5:
                return new FieldReader5(codedInput, extensionRegistry);
            case 6:
                return new FieldReader6(codedInput, extensionRegistry);
            case 7:
                return new FieldReader7(codedInput, extensionRegistry);
            case 8:
                return new FieldReader8(codedInput, extensionRegistry);
            case 9:
                return new FieldReader9(codedInput);
            case 10:
                return new FieldReader10(codedInput, extensionRegistry);
            case 11:
                return new FieldReader11(codedInput, extensionRegistry);
            case 12:
                return new FieldReader12(codedInput, extensionRegistry);
            case 13:
                return new FieldReader13(codedInput, extensionRegistry);
            case 14:
                return new FieldReader14(codedInput, extensionRegistry);
            case 15:
                return new FieldReader15(codedInput, extensionRegistry);
            case 16:
                return new FieldReader16(codedInput, extensionRegistry);
            case 17:
                return new FieldReader17(codedInput, extensionRegistry);
            case 18:
                return new FieldReader18(codedInput, extensionRegistry);
            case 19:
                return new FieldReader19(codedInput, extensionRegistry);
            case 20:
                return new FieldReader20(codedInput);
            case 21:
                return new FieldReader21(codedInput);
            case 22:
                return new FieldReader22(codedInput, extensionRegistry);
            case 23:
                return new FieldReader23(codedInput, extensionRegistry);
            case 24:
                return new FieldReader24(codedInput, extensionRegistry);
            case 25:
                return new FieldReader25(codedInput, extensionRegistry);
            case 26:
                return new FieldReader26(codedInput, extensionRegistry);
            case 27:
                return new FieldReader27(codedInput, extensionRegistry);
            case 28:
                return new FieldReader28(codedInput);
            default:
                return new FieldReader29(codedInput, extensionRegistry);
        }
    }

    /**
     * The unchecked cast to T is erased, so the original throwable is thrown. The RuntimeException
     * return type only lets callers write "throw sneakyThrow(...)".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
