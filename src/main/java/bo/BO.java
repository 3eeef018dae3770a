/*
 * Empty base class that the bo data classes extend as a common type.
 */
package bo;

public class BO {
}
