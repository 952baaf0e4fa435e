/*
 * Stand-in for the platform's data reader: selects a bean class's rows by its key column through
 * DB.query and fills new beans through their setters.
 */
package kd.bos.data;

import java.beans.PropertyDescriptor;
import java.sql.ResultSet;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.utils.OrmUtils.DataEntityType;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.db.SqlParameter;

public class BusinessDataReader {

    /**
     * The bean whose key is pk, or null when there is none.
     */
    public static <T> T read(Object pk, DataEntityType<T> type, boolean loadReferenceData) {
        // loadReferenceData is ignored in this stub, which fills only the bean's own columns. The
        // platform's reader uses the flag to decide whether referenced data is loaded as well.
        List<T> beans = select(new Object[]{pk}, type);
        return beans.isEmpty() ? null : beans.get(0);
    }

    /**
     * Every bean whose key is one of pks.
     */
    public static Object[] load(Object[] pks, DataEntityType<?> type) {
        return select(pks, type).toArray();
    }

    private static <T> List<T> select(Object[] pks, DataEntityType<T> type) {
        SqlParameter[] parameters = new SqlParameter[pks.length];
        for (int i = 0; i < pks.length; i++) {
            parameters[i] = new SqlParameter(type.getPrimaryKey(), Types.VARCHAR, pks[i]);
        }
        String sql = String.format("select %s from %s where %s in (%s)",
                String.join(",", type.getColumns().keySet()), type.getTableName(), type.getPrimaryKey(),
                String.join(",", Collections.nCopies(pks.length, "?")));
        return DB.query(DBRoute.basedata, sql, parameters, rs -> {
            List<T> beans = new ArrayList<>();
            while (rs.next()) {
                T bean = type.getBeanClass().getDeclaredConstructor().newInstance();
                for (Map.Entry<String, PropertyDescriptor> column : type.getColumns().entrySet()) {
                    PropertyDescriptor property = column.getValue();
                    Object value = readColumn(rs, column.getKey(), property.getPropertyType());
                    if (value != null) {
                        property.getWriteMethod().invoke(bean, value);
                    }
                }
                beans.add(bean);
            }
            return beans;
        });
    }

    private static Object readColumn(ResultSet rs, String column, Class<?> type) throws Exception {
        if (type == String.class) {
            return rs.getString(column);
        } else if (type == long.class || type == Long.class) {
            return rs.getLong(column);
        } else if (type == int.class || type == Integer.class) {
            return rs.getInt(column);
        } else if (type == Date.class) {
            return rs.getTimestamp(column);
        }
        return rs.getObject(column);
    }
}
