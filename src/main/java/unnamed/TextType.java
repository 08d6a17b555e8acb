/*
 * Lists two text kinds: editable text and static text.
 */
package unnamed;

public enum TextType {
    EditableText,
    StaticText
}
