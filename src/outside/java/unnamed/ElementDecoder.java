/*
 * A decoder that also decodes structures, exposing an evaluator and a per-element decode call.
 */
package unnamed;

public interface ElementDecoder extends Decoder, StructureDecoder {
    Evaluator getEvaluator();

    StringAppendable decodeElement();
}
