/*
 * Stand-in for the platform's database routes. Every route reaches the one database that DB names.
 */
package kd.bos.db;

public class DBRoute {

    public static final DBRoute basedata = new DBRoute();
}
