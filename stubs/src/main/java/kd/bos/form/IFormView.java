/*
 * Stand-in for the platform's form view. Views belong to the caller, which implements this.
 */
package kd.bos.form;

public interface IFormView {

    FormShowParameter getFormShowParameter();

    String getEntityId();
}
