/*
 * Holds one static int id; it is not final, so code may reassign it.
 */
package app.resources;

public abstract class IdConstants {
    public static int view_tree_lifecycle_owner = 2131362718;
}
