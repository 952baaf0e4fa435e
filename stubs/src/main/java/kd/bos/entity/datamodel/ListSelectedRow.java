/*
 * Stand-in for the platform's selected list row: the row's bill number.
 */
package kd.bos.entity.datamodel;

public class ListSelectedRow {

    private String number;

    public ListSelectedRow(String number) {
        this.number = number;
    }

    public String getNumber() {
        return number;
    }
}
