/*
 * Declares an annotation without members, usable solely on annotation class declarations.
 */
package annotation

@Target(
    AnnotationTarget.ANNOTATION_CLASS
)
annotation class NestedAnnotationMarker
