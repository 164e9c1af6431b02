/*
 * Turns the downloaded library archives and the app's res into what a plain Java build and its
 * tests need. main runs every step in a fixed order. It sorts the libraries by their pom
 * dependencies, then unpacks and patches each one once. It builds an extra framework package,
 * converts the app's layouts and pins resource type ids. After one aapt run, the resulting R.java
 * and resources.ap_ feed the per-library R classes and the test config. The helpers read the
 * static base and target paths, which main sets first.
 */
import java.io.*;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * Build step run by the pom in generate-sources (JDK only):
 * unpacks the AARs that Maven copied into target/aars, puts their classes on the class path
 * (target/classes), fixes their res for Debian's aapt v1, runs aapt over the app's and the
 * libraries' res, writes R for the app and each library package, and writes Robolectric's
 * test_config.properties.
 * Arguments: basedir, android-all jar, framework-res.apk.
 */
public class ResBuild {
    /**
     * The app's package: aapt writes its R.java under this path, library R classes extend its
     * nested classes, and the test config names it as the custom package.
     */
    static final String APP = "com.draritia.gps.location.global";
    /** The first commit holds these packages' R with fixed numbers (res/values/public.xml pins them). */
    static final Set<String> FIXED_R = Set.of("androidx.cardview", "androidx.recyclerview");
    /**
     * Namespace URI of aapt:attr elements; fixRes checks for it before calling extractInline,
     * which looks the elements up by it.
     */
    static final String AAPT_NS = "http://schemas.android.com/aapt";

    /**
     * Set at the start of main; the unpacked libraries, framework-ext and every generated file
     * live under target.
     */
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        Path androidAll = Paths.get(args[1]);
        Path frameworkRes = Paths.get(args[2]);
        Path unpacked = target.resolve("aar");
        Map<String, Path> aarByArtifact = new TreeMap<>();
        Map<String, Set<String>> deps = new HashMap<>();
        try (Stream<Path> s = Files.walk(target.resolve("aars"))) {
            for (Path aar : s.filter(p -> p.toString().endsWith(".aar")).collect(Collectors.toList())) {
                String artifact = aar.getParent().getParent().getFileName().toString();
                aarByArtifact.put(artifact, aar);
                // The pom is looked for beside the aar with the same base name; without one the
                // library has no dependencies.
                Path pom = Paths.get(aar.toString().replaceAll("\\.aar$", ".pom"));
                Set<String> d = new HashSet<>();
                if (Files.exists(pom)) {
                    // Every artifactId in the pom is collected, the library's own and its parent's
                    // included; visit follows only names of other known aars, and the own name
                    // stops at once because it is already in seen.
                    Matcher m = Pattern.compile("<artifactId>([^<]+)</artifactId>").matcher(Files.readString(pom));
                    while (m.find()) d.add(m.group(1));
                }
                deps.put(artifact, d);
            }
        }
        // each library before its dependencies
        List<String> order = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        // TreeMap key order and the TreeSet in visit make the order repeatable across runs; visit
        // appends each library after its dependencies, which the reverse then turns around.
        for (String a : aarByArtifact.keySet()) visit(a, deps, aarByArtifact.keySet(), seen, order);
        Collections.reverse(order);

        Path classes = target.resolve("classes");
        Files.createDirectories(classes);
        Map<String, String> packageOf = new LinkedHashMap<>();
        List<Path> libRes = new ArrayList<>();
        for (String a : order) {
            Path dir = unpacked.resolve(a);
            // The marker is written only after unzip, class extraction and the res fixes all
            // finish, so a run that fails redoes that library next time while a finished one is
            // never patched twice; deleting target/aar forces everything again.
            if (!Files.exists(dir.resolve(".done"))) {
                unzip(aarByArtifact.get(a), dir);
                List<Path> jars = new ArrayList<>();
                if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
                if (Files.isDirectory(dir.resolve("libs")))
                    try (Stream<Path> s = Files.list(dir.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add); }
                // classes.jar is copied first, then the libs jars; a class present in several jars
                // or libraries ends up as the last one copied.
                for (Path j : jars) extractClasses(j, classes);
                if (Files.isDirectory(dir.resolve("res"))) fixRes(dir.resolve("res"));
                Files.writeString(dir.resolve(".done"), "");
            }
            // The package is read on every run, done or not; the first package="..." in the
            // manifest is taken, and a library without one gets no R class.
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
            if (m.find()) packageOf.put(a, m.group(1));
            if (Files.isDirectory(dir.resolve("res"))) libRes.add(dir.resolve("res"));
        }

        Path ext = target.resolve("framework-ext.apk");
        // Built once and reused until framework-ext.apk is deleted.
        if (!Files.exists(ext)) buildFrameworkExt(androidAll, frameworkRes, ext);

        Path appRes = base.resolve("src/main/res");
        Path appResOut = target.resolve("app-res");
        // Rebuilt every run; this copy, not src/main/res, is what aapt and the test config use.
        copyAppRes(appRes, appResOut);
        List<Path> allRes = new ArrayList<>();
        allRes.add(appResOut);
        allRes.addAll(libRes);
        Path pins = target.resolve("res-pins");
        // The app's res comes first in allRes, so its names win when a type's first resource is
        // picked.
        writeTypePins(allRes, pins.resolve("values/public.xml"));

        Path gen = target.resolve("generated-sources/r");
        deleteTree(gen);
        Files.createDirectories(gen);
        // -m puts R.java under folders named after the package, -J sets where, -F writes the
        // packaged resources, and each -I adds a package references can resolve against;
        // --auto-add-overlay adds resources that appear only in later -S folders instead of
        // rejecting them.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-S", appResOut.toString(), "-S", pins.toString()));
        // Library res folders are passed in the dependency order computed above.
        for (Path r : libRes) cmd.addAll(List.of("-S", r.toString()));
        cmd.addAll(List.of("-I", ext.toString(), "-I", frameworkRes.toString(),
                "-J", gen.toString(), "-F", target.resolve("resources.ap_").toString()));
        run(cmd);

        Path appR = gen.resolve(APP.replace('.', '/')).resolve("R.java");
        // Dropping final from the nested classes lets the library R classes extend them; the
        // fields stay static, so a field looked up on a subclass resolves to the app's class.
        String r = Files.readString(appR).replace("public static final class", "public static class");
        Files.writeString(appR, r);
        List<String> nested = new ArrayList<>();
        Matcher m = Pattern.compile("public static class (\\w+)").matcher(r);
        while (m.find()) nested.add(m.group(1));
        // The TreeSet merges packages shared by several artifacts and fixes the output order; e.g.
        // a library with package androidx.core gets androidx/core/R.java holding "public static
        // final class string extends" APP + ".R.string {}" for each nested class found in the
        // app's R.
        for (String pkg : new TreeSet<>(packageOf.values())) {
            // FIXED_R packages keep their committed R with pinned numbers, and the app's R is the
            // aapt output itself.
            if (FIXED_R.contains(pkg) || pkg.equals(APP)) continue;
            StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
            for (String n : nested) sb.append("  public static final class ").append(n).append(" extends ").append(APP).append(".R.").append(n).append(" {}\n");
            sb.append("}\n");
            Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, sb.toString());
        }

        // Written under test-classes so it sits on the test class path as
        // com/android/tools/test_config.properties; its paths point at the converted res copy and
        // this run's aapt output.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_merged_resources=" + appResOut + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_custom_package=" + APP + "\n");
    }

    /** Copies the app's res, turning data-binding layouts into plain ones as the data-binding compiler does. */
    static void copyAppRes(Path from, Path to) throws Exception {
        // Cleared first so files removed from src/main/res do not linger in the copy.
        deleteTree(to);
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setNamespaceAware(true);
        try (Stream<Path> s = Files.walk(from)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                // Each file keeps its relative path, so qualified folders such as layout-land keep
                // their names.
                Path out = to.resolve(from.relativize(f).toString());
                Files.createDirectories(out.getParent());
                // Only files in a layout* folder whose text contains "<layout" are converted; all
                // others are copied byte for byte.
                if (f.getParent().getFileName().toString().startsWith("layout") && Files.readString(f).contains("<layout")) {
                    Document doc = dbf.newDocumentBuilder().parse(f.toFile());
                    Element layout = doc.getDocumentElement();
                    Element view = null;
                    // The loop keeps the last element child that is not <data>, and that view
                    // becomes the new document root.
                    for (Node n = layout.getFirstChild(); n != null; n = n.getNextSibling())
                        if (n instanceof Element && !"data".equals(n.getNodeName())) view = (Element) n;
                    // The xmlns: declarations of the dropped <layout> root move onto the view,
                    // since prefixes such as android: used inside it were declared only on that
                    // root.
                    NamedNodeMap attrs = layout.getAttributes();
                    for (int i = 0; i < attrs.getLength(); i++)
                        if (attrs.item(i).getNodeName().startsWith("xmlns:"))
                            view.setAttributeNS("http://www.w3.org/2000/xmlns/", attrs.item(i).getNodeName(), attrs.item(i).getNodeValue());
                    doc.replaceChild(view, layout);
                    write(doc, out);
                } else {
                    Files.copy(f, out);
                }
            }
        }
    }

    /**
     * Depth-first walk that appends a library only after every known dependency it lists; seen
     * stops repeats and cycles, so each artifact appears once, and deps.get never misses because
     * every key of known was given a set in main.
     */
    static void visit(String a, Map<String, Set<String>> deps, Set<String> known, Set<String> seen, List<String> out) {
        if (!seen.add(a)) return;
        for (String d : new TreeSet<>(deps.get(a))) if (known.contains(d)) visit(d, deps, known, seen, out);
        out.add(a);
    }

    /**
     * Replaces dir with the archive's files: the old tree is deleted first, folder entries are
     * skipped because parents are created per file, and an entry whose normalized path leaves dir,
     * such as ../x, is not written.
     */
    static void unzip(Path zip, Path dir) throws IOException {
        deleteTree(dir);
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path p = dir.resolve(e.getName()).normalize();
                if (!p.startsWith(dir) || e.isDirectory()) continue;
                Files.createDirectories(p.getParent());
                Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * Copies a jar's entries into the shared classes folder, leaving out module-info.class and
     * everything in META-INF except .kotlin_module files; existing files are overwritten and
     * entries resolving outside classes are skipped.
     */
    static void extractClasses(Path jar, Path classes) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String n = e.getName();
                if (e.isDirectory() || n.endsWith("module-info.class")) continue;
                if (n.startsWith("META-INF/") && !n.endsWith(".kotlin_module")) continue;
                Path p = classes.resolve(n).normalize();
                if (!p.startsWith(classes)) continue;
                Files.createDirectories(p.getParent());
                Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** The fixes Debian's aapt v1 needs in newer libraries' res. */
    static void fixRes(Path res) throws Exception {
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
        // Macros are gathered from all files first, so a reference can use a macro declared in
        // another file.
        Map<String, String> macros = new HashMap<>();
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>\\s*");
        for (Path f : files) {
            Matcher m = macro.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path f : files) {
            String s = Files.readString(f), o = s;
            s = macro.matcher(s).replaceAll("");
            // Up to five rounds expand macros that point at macros: with a = @macro/b and b =
            // 12dp, one round gives @macro/b and the second gives 12dp; quoteReplacement keeps $
            // and backslashes in values literal.
            for (int i = 0; i < 5 && s.contains("@macro/"); i++)
                s = Pattern.compile("@macro/([\\w.]+)").matcher(s).replaceAll(mr -> Matcher.quoteReplacement(macros.get(mr.group(1))));
            if (f.getParent().getFileName().toString().startsWith("values")) {
                // e.g. <id name="x"/> becomes <item type="id" name="x"/>, and <dimen
                // name="w">50%</dimen> becomes <item type="dimen" format="fraction"
                // name="w">50%</item>.
                s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                s = s.replaceAll("<dimen name=\"([^\"]+)\">([-\\d.]+%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
                s = dropAndroidAttrFormats(s);
            } else if (f.getParent().getFileName().toString().startsWith("layout")) {
                // Every "@id/ reference in a layout becomes "@+id/, so the id is created where it
                // is used even when no file declares it.
                s = s.replace("\"@id/", "\"@+id/");
            }
            // Files are rewritten only when their text changed.
            if (!s.equals(o)) Files.writeString(f, s);
            // Extraction parses the file from disk, so it runs after the text fixes are written.
            if (s.contains(AAPT_NS) && s.contains("aapt:attr")) extractInline(f);
        }
    }

    /**
     * Inside each declare-styleable block, kept apart by the lazy match, android: attrs lose their
     * format whether it comes before or after the name: <attr format="dimension"
     * name="android:minWidth"/> becomes <attr name="android:minWidth"/>; attrs outside styleables
     * are untouched.
     */
    static String dropAndroidAttrFormats(String s) {
        Matcher m = Pattern.compile("<declare-styleable[\\s\\S]*?</declare-styleable>").matcher(s);
        return m.replaceAll(mr -> Matcher.quoteReplacement(
                mr.group().replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:")
                        .replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")));
    }

    /** Moves each inline aapt:attr into a file of its own and points the attribute at it. */
    static void extractInline(Path f) throws Exception {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setNamespaceAware(true);
        Document doc = dbf.newDocumentBuilder().parse(f.toFile());
        // New files are named after this one plus __ and a running count, e.g. ic_x.xml yields
        // ic_x__0, ic_x__1 within one call.
        String name = f.getFileName().toString().replace(".xml", "");
        // f sits in res/<folder>/, so two levels up is the res root where the new folders go.
        Path res = f.getParent().getParent();
        int count = 0;
        boolean changed;
        do {
            changed = false;
            NodeList list = doc.getElementsByTagNameNS(AAPT_NS, "attr");
            // innermost first
            for (int i = list.getLength() - 1; i >= 0; i--) {
                Element attr = (Element) list.item(i);
                // Only attrs with no aapt:attr inside are moved, so inner ones leave before their
                // parents and the outer file refers to the new inner file.
                if (attr.getElementsByTagNameNS(AAPT_NS, "attr").getLength() > 0) continue;
                Element child = null;
                for (Node n = attr.getFirstChild(); n != null; n = n.getNextSibling())
                    if (n instanceof Element) { child = (Element) n; break; }
                if (child == null) continue;
                // objectAnimator content goes to res/animator, anything else to res/drawable,
                // always without qualifiers.
                String type = "objectAnimator".equals(child.getTagName()) ? "animator" : "drawable";
                String newName = name + "__" + count++;
                Document d = dbf.newDocumentBuilder().newDocument();
                Element root = (Element) d.importNode(child, true);
                d.appendChild(root);
                // The moved subtree may have used the android prefix declared on an ancestor, so
                // the new root declares it.
                root.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:android", "http://schemas.android.com/apk/res/android");
                Path out = res.resolve(type).resolve(newName + ".xml");
                Files.createDirectories(out.getParent());
                write(d, out);
                Element parent = (Element) attr.getParentNode();
                String attrName = attr.getAttribute("name");
                String ns = attrName.startsWith("android:") ? "http://schemas.android.com/apk/res/android" : "http://schemas.android.com/apk/res-auto";
                // The attribute lands on the element that held the aapt:attr, in the android
                // namespace for android: names and in res-auto otherwise, e.g.
                // android:drawable="@drawable/ic_x__0".
                parent.setAttributeNS(ns, attrName, "@" + type + "/" + newName);
                parent.removeChild(attr);
                changed = true;
                // The NodeList is live and the tree just changed, so the pass stops and the outer
                // loop rescans until a pass moves nothing; an aapt:attr without an element child
                // stays in place.
                break;
            }
        } while (changed);
        write(doc, f);
    }

    /**
     * Serializes a DOM document to out as UTF-8 with an identity transformer, replacing any
     * existing file.
     */
    static void write(Document d, Path out) throws Exception {
        var t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
        try (OutputStream o = Files.newOutputStream(out)) { t.transform(new DOMSource(d), new StreamResult(o)); }
    }

    /**
     * framework-res.apk is API 29; newer libraries use public framework resources of later APIs.
     * Builds a small "android" package with those that android-all's android.R has and framework-res lacks, at their real ids.
     */
    static void buildFrameworkExt(Path androidAll, Path frameworkRes, Path out) throws Exception {
        Set<String> have = new HashSet<>();
        // Collects every resource framework-res.apk defines as "type/name" from the spec lines of
        // aapt's dump.
        Process p = new ProcessBuilder("aapt", "dump", "resources", frameworkRes.toString()).redirectErrorStream(true).start();
        try (BufferedReader br = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            Pattern spec = Pattern.compile("spec resource 0x\\w+ android:(\\w+)/(\\S+?):");
            for (String line; (line = br.readLine()) != null; ) {
                Matcher m = spec.matcher(line);
                if (m.find()) have.add(m.group(1) + "/" + m.group(2));
            }
        }
        p.waitFor();
        StringBuilder pub = new StringBuilder(), defs = new StringBuilder();
        // A null parent keeps the lookup to android-all's jar rather than the build's own class
        // path; forName with false runs no static initializers.
        try (URLClassLoader cl = new URLClassLoader(new URL[]{androidAll.toUri().toURL()}, null)) {
            for (String type : List.of("attr", "color")) {
                Class<?> c = Class.forName("android.R$" + type, false, cl);
                Map<Integer, Integer> typeCount = new HashMap<>();
                for (Field fl : c.getFields())
                    if (Modifier.isStatic(fl.getModifiers()) && fl.getType() == int.class) typeCount.merge(fl.getInt(null) >> 16, 1, Integer::sum);
                int mainType = Collections.max(typeCount.entrySet(), Map.Entry.comparingByValue()).getKey();
                for (Field fl : c.getFields()) {
                    // staged resources of newer APIs live in other type ids: left out
                    if (!Modifier.isStatic(fl.getModifiers()) || fl.getType() != int.class || fl.getInt(null) >> 16 != mainType) continue;
                    String n = fl.getName();
                    if (have.contains(type + "/" + n)) continue;
                    // Each missing resource keeps its android-all id, written as eight hex digits.
                    pub.append(String.format("<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, n, fl.getInt(null)));
                    defs.append(type.equals("attr")
                            ? "<attr name=\"" + n + "\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>\n"
                            : "<color name=\"" + n + "\">#ff000000</color>\n");
                }
            }
        }
        // The work folder is rebuilt from scratch each time.
        Path dir = target.resolve("framework-ext");
        deleteTree(dir);
        Files.createDirectories(dir.resolve("res/values"));
        Files.writeString(dir.resolve("res/values/values.xml"), "<resources>\n" + defs + "</resources>\n");
        Files.writeString(dir.resolve("res/values/public.xml"), "<resources>\n" + pub + "</resources>\n");
        Files.writeString(dir.resolve("AndroidManifest.xml"), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        // -x asks aapt for non-application resource ids, matching the 0x01 package ids pinned in
        // public.xml.
        run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", out.toString()));
    }

    /**
     * aapt needs type 0x01 to be attr or empty once some types are pinned by public.xml:
     * pins every type found in the res folders other than those the fixed R classes pin.
     */
    static void writeTypePins(List<Path> resDirs, Path out) throws IOException {
        // Maps each type to the first resource name seen for it; the TreeMap's sorted keys decide
        // which id each type gets.
        Map<String, String> firstOf = new TreeMap<>();
        Pattern valueTag = Pattern.compile("<(string|bool|integer|dimen|color|fraction|plurals|string-array|integer-array|array|drawable|style)\\s+name=\"([^\"]+)\"");
        Pattern itemTag = Pattern.compile("<item\\s+([^>]*?)/?>");
        for (Path res : resDirs) {
            try (Stream<Path> s = Files.list(res)) {
                for (Path d : s.sorted().collect(Collectors.toList())) {
                    // Only the text before the first dash names the type, so drawable-v21 and
                    // drawable both count as drawable.
                    String folder = d.getFileName().toString().split("-")[0];
                    if (folder.equals("values")) {
                        try (Stream<Path> fs = Files.list(d)) {
                            for (Path f : fs.sorted().collect(Collectors.toList())) {
                                String txt = Files.readString(f);
                                Matcher m = valueTag.matcher(txt);
                                while (m.find()) {
                                    // string-array, integer-array and array all count as type
                                    // array.
                                    String type = m.group(1).endsWith("array") ? "array" : m.group(1);
                                    firstOf.putIfAbsent(type, m.group(2));
                                }
                                Matcher it = itemTag.matcher(txt);
                                while (it.find()) {
                                    // Items without a type attribute, such as style items, add
                                    // nothing.
                                    Matcher t = Pattern.compile("type=\"(\\w+)\"").matcher(it.group(1));
                                    Matcher n = Pattern.compile("name=\"([^\"]+)\"").matcher(it.group(1));
                                    if (t.find() && n.find()) firstOf.putIfAbsent(t.group(1), n.group(1));
                                }
                            }
                        }
                    } else {
                        try (Stream<Path> fs = Files.list(d)) {
                            // For file-based types the alphabetically first file names the type,
                            // cut at its first dot, e.g. ic_x.9.png gives ic_x.
                            fs.sorted().findFirst().ifPresent(f -> firstOf.putIfAbsent(folder, f.getFileName().toString().replaceAll("\\..*$", "")));
                        }
                    }
                }
            }
        }
        // Numbering skips these ids, and these types get no pin here at all.
        Set<Integer> fixed = Set.of(0x04, 0x06, 0x07, 0x0a, 0x14);
        Set<String> fixedTypes = Set.of("attr", "color", "dimen", "id", "style");
        StringBuilder sb = new StringBuilder("<resources>\n");
        // Example: types anim, animator, array and bool get 0x02, 0x03, 0x05 and 0x08, skipping
        // 0x04, 0x06 and 0x07; each pin names entry 0 of its type, e.g. 0x7f020000.
        int next = 0x02;
        for (Map.Entry<String, String> e : firstOf.entrySet()) {
            if (fixedTypes.contains(e.getKey())) continue;
            while (fixed.contains(next)) next++;
            sb.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x7f%02x0000\"/>\n", e.getKey(), e.getValue(), next++));
        }
        Files.createDirectories(out.getParent());
        Files.writeString(out, sb.append("</resources>\n").toString());
    }

    /**
     * Runs a command with stderr merged into stdout, echoes its output except aapt's ResourceType
     * warnings, and fails with the exit code and command line when it exits non-zero.
     */
    static void run(List<String> cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        try (BufferedReader br = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            // aapt warns for each framework type that framework-ext.apk extends: noise
            for (String line; (line = br.readLine()) != null; ) if (!line.startsWith("ResourceType W")) System.out.println(line);
        }
        int rc = p.waitFor();
        if (rc != 0) throw new IllegalStateException("failed (" + rc + "): " + String.join(" ", cmd));
    }

    /**
     * Deletes bottom-up: reverse path order puts each entry before its parent folder; a missing
     * path is a no-op.
     */
    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }
}
