/*
 * Checks that template beans survive a JAXB round trip. Each bean is written to XML, read back,
 * and checked both for the element names in the text and for the values restored. marshal and
 * unmarshal build a fresh JAXBContext on each call, from the object's runtime class or from the
 * target class. A separate test checks the table name that a design-metadata bean reports.
 */
package kd.bos.print.business.metedata.bean;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.List;

import javax.xml.bind.JAXBContext;

import org.junit.jupiter.api.Test;

/**
 * Template XML through JAXB, and the table of a design-metadata bean.
 */
class TemplateXmlTest {

    static String marshal(Object xml) throws Exception {
        StringWriter writer = new StringWriter();
        JAXBContext.newInstance(xml.getClass()).createMarshaller().marshal(xml, writer);
        return writer.toString();
    }

    static <T> T unmarshal(String xml, Class<T> type) throws Exception {
        return type.cast(JAXBContext.newInstance(type).createUnmarshaller().unmarshal(new StringReader(xml)));
    }

    static List<TplResource> resources() {
        // One resource with id bg and Base64 text as its data. The XML must carry that text
        // unchanged inside the data element.
        TplResource resource = new TplResource();
        resource.setId("bg");
        resource.setData("aW1hZ2U=");
        return List.of(resource);
    }

    @Test
    void libraryTemplateRoundTrips() throws Exception {
        LibraryMetaXml library = new LibraryMetaXml();
        library.setId("lib1");
        library.setModifyVersion(3);
        library.setPicHeight(40);
        library.setData("{\"type\":\"PrintMetadata\"}");
        library.setResources(resources());
        // An empty language entry is added, and the assertions below expect the read-back list to
        // be empty.
        library.getMetaLangList().add(new PrintMetaLangXml());

        String xml = marshal(library);
        LibraryMetaXml read = unmarshal(xml, LibraryMetaXml.class);

        // The root element is lbrdata with id as its first child, and the resources are wrapped as
        // resources/resource.
        assertTrue(xml.contains("<lbrdata><id>lib1</id>"), xml);
        assertTrue(xml.contains("<picHeight>40</picHeight>"), xml);
        assertTrue(xml.contains("<resources><resource><id>bg</id><data>aW1hZ2U=</data></resource></resources>"), xml);
        // modifyVersion must come back as a Long and picHeight as an Integer, because List.equals
        // compares the boxed types.
        assertEquals(List.of("lib1", 3L, 40, "{\"type\":\"PrintMetadata\"}"),
                List.of(read.getId(), read.getModifyVersion(), read.getPicHeight(), read.getData()));
        assertEquals("aW1hZ2U=", read.getResources().get(0).getData());
        assertTrue(read.getMetaLangList().isEmpty());
    }

    @Test
    void printTemplateRoundTrips() throws Exception {
        PrintTplMetaXml template = new PrintTplMetaXml();
        template.setId("tpl1");
        template.setBizType("A");
        template.setResources(resources());

        String xml = marshal(template);
        PrintTplMetaXml read = unmarshal(xml, PrintTplMetaXml.class);

        // Print templates use the root element prtdata instead.
        assertTrue(xml.contains("<prtdata><id>tpl1</id>"), xml);
        assertEquals(List.of("tpl1", "A", "bg"), List.of(read.getId(), read.getBizType(), read.getResources().get(0).getId()));
    }

    @Test
    void aBeanNamesItsTable() {
        assertEquals("t_svc_printmeta", new DesignMetadata().getTableName());
    }
}
