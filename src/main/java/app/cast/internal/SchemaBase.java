/*
 * Empty abstract class with no fields or methods of its own.
 */
package app.cast.internal;

public abstract class SchemaBase {
}
