/*
 * Empty final class: it has no members and cannot be subclassed.
 */
package tai.mengzhu.circle.entity;

public final class SaveModel {
}
