/*
 * Stand-in for the platform's ORM metadata: maps a bean class to its table
 * (DataEntityTypeAttribute on the class) and its columns (SimplePropertyAttribute on its getters).
 */
package kd.bos.dataentity.utils;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.LinkedHashMap;
import java.util.Map;

import kd.bos.dataentity.entity.DataEntityTypeAttribute;
import kd.bos.dataentity.entity.SimplePropertyAttribute;

public class OrmUtils {

    public static <T> DataEntityType<T> getDataEntityType(Class<T> beanClass) {
        DataEntityTypeAttribute table = beanClass.getAnnotation(DataEntityTypeAttribute.class);
        if (table == null) {
            throw new IllegalArgumentException(beanClass.getName() + " names no table");
        }
        Map<String, PropertyDescriptor> columns = new LinkedHashMap<>();
        String primaryKey = null;
        try {
            BeanInfo beanInfo = Introspector.getBeanInfo(beanClass);
            for (PropertyDescriptor property : beanInfo.getPropertyDescriptors()) {
                SimplePropertyAttribute column = property.getReadMethod() == null ? null
                        : property.getReadMethod().getAnnotation(SimplePropertyAttribute.class);
                if (column == null || property.getWriteMethod() == null) {
                    continue;
                }
                columns.put(column.alias(), property);
                if (column.isPrimaryKey()) {
                    primaryKey = column.alias();
                }
            }
        } catch (IntrospectionException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
        if (primaryKey == null) {
            throw new IllegalArgumentException(beanClass.getName() + " maps no primary key");
        }
        return new DataEntityType<>(beanClass, table.tableName(), primaryKey, columns);
    }

    /**
     * A bean class with its table, its key column and its columns, each with the bean property it fills.
     */
    public static class DataEntityType<T> {
        private final Class<T> beanClass;
        private final String tableName;
        private final String primaryKey;
        private final Map<String, PropertyDescriptor> columns;

        DataEntityType(Class<T> beanClass, String tableName, String primaryKey, Map<String, PropertyDescriptor> columns) {
            this.beanClass = beanClass;
            this.tableName = tableName;
            this.primaryKey = primaryKey;
            this.columns = columns;
        }

        public Class<T> getBeanClass() {
            return beanClass;
        }

        public String getTableName() {
            return tableName;
        }

        public String getPrimaryKey() {
            return primaryKey;
        }

        public Map<String, PropertyDescriptor> getColumns() {
            return columns;
        }
    }
}
