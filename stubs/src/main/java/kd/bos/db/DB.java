/*
 * Stand-in for the platform's database access, through JDBC. The JDBC URL is the system property
 * kd.bos.db.url; by default an in-memory H2 database that loads the library's schema,
 * print-schema.sql, from the class path.
 */
package kd.bos.db;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

public class DB {

    public static final String URL_PROPERTY = "kd.bos.db.url";

    public static final String DEFAULT_URL =
            "jdbc:h2:mem:print;DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM 'classpath:print-schema.sql'";

    /**
     * Runs sql with its parameters and hands the result set to the handler.
     */
    public static <T> T query(DBRoute route, String sql, SqlParameter[] params, ResultSetHandler<T> handler) {
        try (Connection connection = DriverManager.getConnection(System.getProperty(URL_PROPERTY, DEFAULT_URL));
             PreparedStatement statement = connection.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) {
                statement.setObject(i + 1, params[i].getValue(), params[i].getDbType());
            }
            try (ResultSet rs = statement.executeQuery()) {
                return handler.handle(rs);
            }
        } catch (Exception e) {
            throw new IllegalStateException(sql + ": " + e.getMessage(), e);
        }
    }

    public interface ResultSetHandler<T> {
        T handle(ResultSet rs) throws Exception;
    }
}
