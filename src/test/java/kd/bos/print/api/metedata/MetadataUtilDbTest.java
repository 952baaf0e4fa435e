/*
 * Writes template rows straight into t_svc_printmeta and t_svc_printmeta_l over JDBC, then loads
 * them back with MetadataUtil.getMetadata. The connection URL comes from the system property named
 * by DB.URL_PROPERTY, else DB.DEFAULT_URL. The main row holds the JSON and its own version. Each
 * language row holds a name and that language's texts. Each test uses its own template id, so its
 * lookups see only its own rows.
 */
package kd.bos.print.api.metedata;

import static kd.bos.print.api.metedata.MetadataUtilTest.control;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.Map;

import org.junit.jupiter.api.Test;

import kd.bos.db.DB;
import kd.bos.print.api.metedata.control.Text;

/**
 * Saved templates loaded from t_svc_printmeta and t_svc_printmeta_l, on rows each test inserts.
 */
class MetadataUtilDbTest {

    /**
     * The %s slot takes the version in the JSON. The text t has only a zh_CN showText, so any
     * en_US text must come from a language row keyed "t.showText".
     */
    static final String TEMPLATE = "{\"type\":\"PrintMetadata\",\"version\":\"%s\",\"oriLang\":\"zh_CN\","
            + "\"paper\":{\"id\":\"p\",\"type\":\"Paper\"},"
            + "\"pages\":[[{\"id\":\"t\",\"type\":\"Text\",\"showText\":{\"zh_CN\":\"合计\"}}]]}";

    /**
     * Opens a fresh connection for each statement and binds values in order as 1-based parameters.
     * try-with-resources closes both before returning.
     */
    static void insert(String sql, Object... values) throws Exception {
        try (Connection connection = DriverManager.getConnection(System.getProperty(DB.URL_PROPERTY, DB.DEFAULT_URL));
             PreparedStatement statement = connection.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                statement.setObject(i + 1, values[i]);
            }
            statement.executeUpdate();
        }
    }

    static void saveTemplate(String id, String data, String version) throws Exception {
        insert("insert into t_svc_printmeta (FID, FNUMBER, FDATA, FVERSION) values (?, ?, ?, ?)", id, id, data, version);
        // The en_US row gives the name "Order" and the English text for t.
        insert("insert into t_svc_printmeta_l (FID, FLOCALEID, FNAME, FDATA) values (?, ?, ?, ?)",
                id, "en_US", "Order", "{\"t.showText\":\"Total\"}");
        // The ja_JP row's data column is blank.
        insert("insert into t_svc_printmeta_l (FID, FLOCALEID, FNAME, FDATA) values (?, ?, ?, ?)",
                id, "ja_JP", "注文", " ");
    }

    @Test
    void loadsATemplateWithAllItsLanguages() throws Exception {
        // The JSON says version 1.0 while the row says 2.0.
        saveTemplate("tpl-all", String.format(TEMPLATE, "1.0"), "2.0");

        PrintMetadata metadata = MetadataUtil.getMetadata("tpl-all");

        // When loading every language, the expected version is the row's 2.0, not the JSON's.
        assertEquals("2.0", metadata.getVersion());
        // The Japanese row has no texts, but still gives its name.
        assertEquals(Map.of("en_US", "Order", "ja_JP", "注文"), metadata.getName());
        assertEquals(Map.of("zh_CN", "合计", "en_US", "Total"), ((Text) control(metadata, "t")).getShowText());
    }

    @Test
    void loadsATemplateForOneLanguage() throws Exception {
        // Here the JSON says 1.0 and the row says 0.9.
        saveTemplate("tpl-one", String.format(TEMPLATE, "1.0"), "0.9");

        PrintMetadata english = MetadataUtil.getMetadata("tpl-one", "en_US");
        PrintMetadata japanese = MetadataUtil.getMetadata("tpl-one", "ja_JP");

        // When loading one language, the expected version is the JSON's 1.0, the reverse of
        // loading all of them.
        assertEquals("1.0", english.getVersion());
        assertEquals(Map.of("en_US", "Order"), english.getName());
        assertEquals(Map.of("zh_CN", "合计", "en_US", "Total"), ((Text) control(english, "t")).getShowText());
        // The Japanese load names only ja_JP. Its text keeps just zh_CN, because its row carries
        // no texts.
        assertEquals(Map.of("ja_JP", "注文"), japanese.getName());
        assertEquals(Map.of("zh_CN", "合计"), ((Text) control(japanese, "t")).getShowText());
    }

    @Test
    void aBlankTemplateGivesNull() throws Exception {
        // The main row's JSON is blank.
        saveTemplate("tpl-blank", " ", "1.0");

        // Both overloads must return null for a blank template rather than throw.
        assertNull(MetadataUtil.getMetadata("tpl-blank"));
        assertNull(MetadataUtil.getMetadata("tpl-blank", "en_US"));
    }
}
