import java.nio.file.Files;
import java.nio.file.Path;

import kd.bos.context.RequestContext;
import kd.bos.print.api.metedata.DesignerMetadata;
import kd.bos.print.api.metedata.MetadataUtil;
import kd.bos.print.api.metedata.PrintMetadata;

/**
 * Parses a template and prints its JSON and its designer data for a language.
 * Arguments: the template file, and the language (en_US when left out).
 */
public class Example {

    public static void main(String[] args) throws Exception {
        String lang = args.length > 1 ? args[1] : "en_US";
        // The request's language; sort settings read it.
        RequestContext.get().setLang(lang);
        PrintMetadata metadata = MetadataUtil.parseMetadata(Files.readString(Path.of(args[0])));
        System.out.println(metadata);
        DesignerMetadata designer = MetadataUtil.toDesignerMetadata(metadata, lang);
        System.out.println(designer.getMetadata());
        System.out.println(designer.getLocaleValueMap());
    }
}
