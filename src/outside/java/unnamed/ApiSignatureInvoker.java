/*
 * Records one method signature per instance on a SignatureBuilder passed in as the argument,
 * choosing the signature by the kind code given at construction. Kinds 0 to 26 each cast the
 * argument to SignatureBuilder, make their addParameter, addReturn or setReturnType calls in a
 * fixed order and return Unit.INSTANCE. Any other kind, including negative bytes, treats the
 * argument as a SymbolName and returns a Boolean instead. The three TypeInfo constants are read
 * once per call and shared by every branch.
 */
package unnamed;

public final class ApiSignatureInvoker implements ActionHandler {
    public final byte kind;

    @Override
    public final Object invoke(Object builder) {
        // The chain of tests below compares this one local value. A failing kind != n test skips
        // its whole block and lands on the branch just after its closing brace. So kind 1 reaches
        // the bottom of the method, and kind 26 reaches the innermost builder branch.
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;

        // These three constants fill the type-info slots of every recorded type. Branches that
        // record the same class name differ only in which of these they pass and how many.
        TypeInfo resultType = TypeConstants.RESULT;
        TypeInfo defaultType = TypeConstants.DEFAULT;
        TypeInfo elementType = TypeConstants.ELEMENT;

        if (kind == 0) {
            // Kind 0 records an Object parameter with the default info. Next it records a
            // BiFunction parameter with default, default, result and result infos. Last it records
            // an Object return with the result info. Class names are JVM internal names, with
            // slashes in place of dots.
            SignatureBuilder sb = (SignatureBuilder) builder;
            // Calling getClass on the cast builder throws NullPointerException for a null
            // argument, before anything is recorded. Every builder branch repeats this check.
            sb.getClass();
            sb.addParameter("java/lang/Object", defaultType);
            sb.addParameter("java/util/function/BiFunction", new TypeInfo[]{ defaultType, defaultType, resultType, resultType });
            sb.addReturn("java/lang/Object", resultType);
            return unit;
        }

        // These nested tests send kinds 1 to 26 to the branch after the matching closing brace.
        // Any other value goes into the innermost block.
        if (kind != 1) {
            if (kind != 2) {
                if (kind != 3) {
                    if (kind != 4) {
                        if (kind != 5) {
                            if (kind != 6) {
                                if (kind != 7) {
                                    if (kind != 8) {
                                        if (kind != 9) {
                                            if (kind != 10) {
                                                if (kind != 11) {
                                                    if (kind != 12) {
                                                        if (kind != 13) {
                                                            if (kind != 14) {
                                                                if (kind != 15) {
                                                                    if (kind != 16) {
                                                                        if (kind != 17) {
                                                                            if (kind != 18) {
                                                                                if (kind != 19) {
                                                                                    if (kind != 20) {
                                                                                        if (kind != 21) {
                                                                                            if (kind != 22) {
                                                                                                if (kind != 23) {
                                                                                                    if (kind != 24) {
                                                                                                        if (kind != 25) {
                                                                                                            if (kind != 26) {
                                                                                                                // This is the fallback for kinds outside 0 to 26,
                                                                                                                // such as 27 or -1. The argument is a SymbolName,
                                                                                                                // and the result is false when it equals
                                                                                                                // SymbolNames.EXCLUDED and true for any other name.
                                                                                                                SymbolName name = (SymbolName) builder;
                                                                                                                Boolean result;
                                                                                                                if (name != null) {
                                                                                                                    result = Boolean.valueOf(!name.equals(SymbolNames.EXCLUDED));
                                                                                                                } else {
                                                                                                                    // A null name is not compared; it goes to
                                                                                                                    // ConfigurationApi.throwIllegalArgument with a
                                                                                                                    // message naming the 'name' parameter.
                                                                                                                    ConfigurationApi.throwIllegalArgument("Argument for @NotNull parameter 'name' of kotlin/reflect/jvm/internal/impl/types/TypeSubstitutor$1.invoke must not be null");
                                                                                                                    result = null;
                                                                                                                }
                                                                                                                return result;
                                                                                                            }
                                                                                                            // Kind 26 records only an Object return with the
                                                                                                            // default info, the same as kind 25.
                                                                                                            SignatureBuilder sb = (SignatureBuilder) builder;
                                                                                                            sb.getClass();
                                                                                                            sb.addReturn("java/lang/Object", defaultType);
                                                                                                            return unit;
                                                                                                        }
                                                                                                        // Kind 25 records only an Object return with the
                                                                                                        // default info, identical to kind 26.
                                                                                                        SignatureBuilder sb = (SignatureBuilder) builder;
                                                                                                        sb.getClass();
                                                                                                        sb.addReturn("java/lang/Object", defaultType);
                                                                                                        return unit;
                                                                                                    }
                                                                                                    // Kind 24 records a single Object parameter with the
                                                                                                    // default info and no return, the same as kind 23.
                                                                                                    SignatureBuilder sb = (SignatureBuilder) builder;
                                                                                                    sb.getClass();
                                                                                                    sb.addParameter("java/lang/Object", defaultType);
                                                                                                    return unit;
                                                                                                }
                                                                                                // Kind 23 records the same single default-typed
                                                                                                // Object parameter as kind 24.
                                                                                                SignatureBuilder sb = (SignatureBuilder) builder;
                                                                                                sb.getClass();
                                                                                                sb.addParameter("java/lang/Object", defaultType);
                                                                                                return unit;
                                                                                            }
                                                                                            // Kind 22 records one UnaryOperator parameter
                                                                                            // carrying the default info twice, with no return.
                                                                                            SignatureBuilder sb = (SignatureBuilder) builder;
                                                                                            sb.getClass();
                                                                                            sb.addParameter("java/util/function/UnaryOperator", new TypeInfo[]{ defaultType, defaultType });
                                                                                            return unit;
                                                                                        }
                                                                                        // Kind 21 records only a Stream return carrying the
                                                                                        // default info twice, the same as kind 16.
                                                                                        SignatureBuilder sb = (SignatureBuilder) builder;
                                                                                        sb.getClass();
                                                                                        sb.addReturn("java/util/stream/Stream", new TypeInfo[]{ defaultType, defaultType });
                                                                                        return unit;
                                                                                    }
                                                                                    // Kind 20 records only an Object return with the
                                                                                    // default info.
                                                                                    SignatureBuilder sb = (SignatureBuilder) builder;
                                                                                    sb.getClass();
                                                                                    sb.addReturn("java/lang/Object", defaultType);
                                                                                    return unit;
                                                                                }
                                                                                // Kind 19 records two Object parameters and an
                                                                                // Object return. Each one is given a one-element
                                                                                // array holding the default info.
                                                                                SignatureBuilder sb = (SignatureBuilder) builder;
                                                                                sb.getClass();
                                                                                sb.addParameter("java/lang/Object", new TypeInfo[]{ defaultType });
                                                                                sb.addParameter("java/lang/Object", new TypeInfo[]{ defaultType });
                                                                                sb.addReturn("java/lang/Object", new TypeInfo[]{ defaultType });
                                                                                return unit;
                                                                            }
                                                                            // Kind 18 records one Object parameter and an Object
                                                                            // return, both with the default info.
                                                                            SignatureBuilder sb = (SignatureBuilder) builder;
                                                                            sb.getClass();
                                                                            sb.addParameter("java/lang/Object", new TypeInfo[]{ defaultType });
                                                                            sb.addReturn("java/lang/Object", new TypeInfo[]{ defaultType });
                                                                            return unit;
                                                                        }
                                                                        // Kind 17 records two default-typed Object
                                                                        // parameters and no return.
                                                                        SignatureBuilder sb = (SignatureBuilder) builder;
                                                                        sb.getClass();
                                                                        sb.addParameter("java/lang/Object", new TypeInfo[]{ defaultType });
                                                                        sb.addParameter("java/lang/Object", new TypeInfo[]{ defaultType });
                                                                        return unit;
                                                                    }
                                                                    // Kind 16 records a Stream return with two default
                                                                    // infos, the same as kind 21.
                                                                    SignatureBuilder sb = (SignatureBuilder) builder;
                                                                    sb.getClass();
                                                                    sb.addReturn("java/util/stream/Stream", new TypeInfo[]{ defaultType, defaultType });
                                                                    return unit;
                                                                }
                                                                // Kind 15 records one default-typed Object parameter
                                                                // and nothing else.
                                                                SignatureBuilder sb = (SignatureBuilder) builder;
                                                                sb.getClass();
                                                                sb.addParameter("java/lang/Object", defaultType);
                                                                return unit;
                                                            }
                                                            // Kind 14 records two default-typed Object
                                                            // parameters. Its primitive boolean return is set
                                                            // through setReturnType rather than addReturn.
                                                            SignatureBuilder sb = (SignatureBuilder) builder;
                                                            sb.getClass();
                                                            sb.addParameter("java/lang/Object", new TypeInfo[]{ defaultType });
                                                            sb.addParameter("java/lang/Object", new TypeInfo[]{ defaultType });
                                                            sb.setReturnType(PrimitiveKind.BOOLEAN);
                                                            return unit;
                                                        }
                                                        // Kind 13 records one default-typed Object parameter
                                                        // and a primitive boolean return.
                                                        SignatureBuilder sb = (SignatureBuilder) builder;
                                                        sb.getClass();
                                                        sb.addParameter("java/lang/Object", defaultType);
                                                        sb.setReturnType(PrimitiveKind.BOOLEAN);
                                                        return unit;
                                                    }
                                                    // Kind 12 records only an Object return carrying the
                                                    // result info.
                                                    SignatureBuilder sb = (SignatureBuilder) builder;
                                                    sb.getClass();
                                                    sb.addReturn("java/lang/Object", resultType);
                                                    return unit;
                                                }
                                                // Kind 11 records one Consumer parameter with the
                                                // default and element infos, and no return.
                                                SignatureBuilder sb = (SignatureBuilder) builder;
                                                sb.getClass();
                                                sb.addParameter("java/util/function/Consumer", defaultType, elementType);
                                                return unit;
                                            }
                                            // Kind 10 records only an Object return carrying the
                                            // element info.
                                            SignatureBuilder sb = (SignatureBuilder) builder;
                                            sb.getClass();
                                            sb.addReturn("java/lang/Object", elementType);
                                            return unit;
                                        }
                                        // Kind 9 records an Object parameter with the result info
                                        // and an Optional return with the default and element
                                        // infos.
                                        SignatureBuilder sb = (SignatureBuilder) builder;
                                        sb.getClass();
                                        sb.addParameter("java/lang/Object", resultType);
                                        sb.addReturn("java/util/Optional", defaultType, elementType);
                                        return unit;
                                    }
                                    // Kind 8 records an element-typed Object parameter and an
                                    // Optional return with the default and element infos. Compared
                                    // with kind 9, only the parameter's info differs.
                                    SignatureBuilder sb = (SignatureBuilder) builder;
                                    sb.getClass();
                                    sb.addParameter("java/lang/Object", new TypeInfo[]{ elementType });
                                    sb.addReturn("java/util/Optional", new TypeInfo[]{ defaultType, elementType });
                                    return unit;
                                }
                                // Kind 7 records only an Optional return with the default and
                                // element infos, and no parameters.
                                SignatureBuilder sb = (SignatureBuilder) builder;
                                sb.getClass();
                                sb.addReturn("java/util/Optional", defaultType, elementType);
                                return unit;
                            }
                            // Kind 6 records two default-typed Object parameters and then a
                            // result-typed Object return, the same sequence as kind 4.
                            SignatureBuilder sb = (SignatureBuilder) builder;
                            sb.getClass();
                            sb.addParameter("java/lang/Object", new TypeInfo[]{ defaultType });
                            sb.addParameter("java/lang/Object", new TypeInfo[]{ defaultType });
                            sb.addReturn("java/lang/Object", resultType);
                            return unit;
                        }
                        // Kind 5 records a Predicate parameter carrying the default info twice,
                        // and a primitive boolean return.
                        SignatureBuilder sb = (SignatureBuilder) builder;
                        sb.getClass();
                        sb.addParameter("java/util/function/Predicate", new TypeInfo[]{ defaultType, defaultType });
                        sb.setReturnType(PrimitiveKind.BOOLEAN);
                        return unit;
                    }
                    // Kind 4 makes the same calls as kind 6: two default-typed Object parameters,
                    // then a result-typed Object return.
                    SignatureBuilder sb = (SignatureBuilder) builder;
                    sb.getClass();
                    sb.addParameter("java/lang/Object", new TypeInfo[]{ defaultType });
                    sb.addParameter("java/lang/Object", new TypeInfo[]{ defaultType });
                    sb.addReturn("java/lang/Object", resultType);
                    return unit;
                }
                // Kind 3 records three parameters: a default-typed Object, an element-typed
                // Object, and a BiFunction with default, element, element and result infos. It
                // then records a result-typed Object return.
                SignatureBuilder sb = (SignatureBuilder) builder;
                sb.getClass();
                sb.addParameter("java/lang/Object", defaultType);
                sb.addParameter("java/lang/Object", new TypeInfo[]{ elementType });
                sb.addParameter("java/util/function/BiFunction", new TypeInfo[]{ defaultType, elementType, elementType, resultType });
                sb.addReturn("java/lang/Object", resultType);
                return unit;
            }
            // Kind 2 is like kind 0, except that the BiFunction's infos are default, default,
            // element and result.
            SignatureBuilder sb = (SignatureBuilder) builder;
            sb.getClass();
            sb.addParameter("java/lang/Object", defaultType);
            sb.addParameter("java/util/function/BiFunction", new TypeInfo[]{ defaultType, defaultType, elementType, resultType });
            sb.addReturn("java/lang/Object", resultType);
            return unit;
        }

        // Kind 1 is reached when the first kind test fails. It records an Object parameter, a
        // Function parameter with the default info three times, and an Object return, all with the
        // default info.
        SignatureBuilder sb = (SignatureBuilder) builder;
        sb.getClass();
        sb.addParameter("java/lang/Object", defaultType);
        sb.addParameter("java/util/function/Function", new TypeInfo[]{ defaultType, defaultType, defaultType });
        sb.addReturn("java/lang/Object", defaultType);
        return unit;
    }

    public ApiSignatureInvoker(byte kind) {
        this.kind = kind;
    }
}
