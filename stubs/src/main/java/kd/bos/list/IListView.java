/*
 * Stand-in for the platform's list view: a form view that lists the bills of a bill form.
 */
package kd.bos.list;

import kd.bos.form.IFormView;

public interface IListView extends IFormView {

    String getBillFormId();
}
