import java.io.*;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.function.Function;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build-time Android resource pipeline (JDK only, run by Maven in generate-sources):
 * AAR classes into the class folder, library res rewritten for Debian's aapt 1, a stub "android" package for the
 * API-31+ framework symbols, one aapt run (app res + library res), the attr type-id swap when the app pins attr
 * elsewhere than type 0x01, R.java sources from the final R.txt, and Robolectric's test_config.properties.
 * Usage: java tools/AndroidResources.java --aar-list F --res DIR --assets DIR --manifest F --android-jar F
 *        --framework-res F --out DIR --classes DIR --r-src DIR --test-config DIR --package P [--full-r P1,P2]
 */
public class AndroidResources {
    static final String VERSION = "1"; // part of the cache stamps: bump it when a rewrite below changes
    static final List<String> REQUIRED = List.of("aar-list", "res", "manifest", "android-jar", "framework-res", "out",
            "classes", "r-src", "test-config", "package");
    static final Map<String, String> opt = new HashMap<>();
    static Path out;
    static final StringBuilder timings = new StringBuilder();
    static long lap = System.nanoTime();

    record Aar(String name, Path file, Path dir) {}
    record Sym(String kind, String type, String name, String value) {}

    public static void main(String[] args) throws Exception {
        for (int i = 0; i < args.length; i += 2) {
            if (!args[i].startsWith("--") || i + 1 >= args.length) fail("bad argument " + args[i]);
            opt.put(args[i].substring(2), args[i + 1]);
        }
        for (String k : REQUIRED) if (!opt.containsKey(k)) fail("missing --" + k);
        out = Path.of(opt.get("out")).toAbsolutePath();
        Files.createDirectories(out);
        List<Aar> aars = unpackAars();
        mergeClasses(aars);
        time("aars");
        List<Path> libRes = rewriteLibraryRes(aars);
        time("lib-res");
        Path stub = frameworkStub();
        time("stub");
        int attrType = attrPinType(Path.of(opt.get("res")));
        deleteTree(out.resolve("app-res"));
        Path appRes = attrType == 1 ? Path.of(opt.get("res")) : swappedAppRes(attrType);
        Path apk = out.resolve("resources.ap_"), rtxt = out.resolve("symbols/R.txt");
        runAapt(appRes, libRes, mergedAssets(aars), stub, apk);
        time("aapt");
        if (attrType != 1) {
            swapApk(apk, attrType);
            Files.writeString(rtxt, swapText(Files.readString(rtxt), attrType));
            time("swap");
        }
        int[] counts = writeRClasses(aars, readRTxt(rtxt));
        time("R");
        Path props = Path.of(opt.get("test-config"), "com/android/tools/test_config.properties");
        writeIfChanged(props, "android_resource_apk=" + apk.toString().replace('\\', '/') + "\nandroid_custom_package="
                + opt.get("package") + "\n");
        System.out.printf("AndroidResources: %d AARs, %d library res, attr type 0x%02x, %d R classes, %d stale library"
                + " symbols skipped; %s%n", aars.size(), libRes.size(), attrType, counts[0], counts[1], timings);
    }

    static void fail(String msg) {
        System.err.println("AndroidResources: " + msg);
        System.exit(1);
    }

    static void time(String step) {
        long now = System.nanoTime();
        timings.append(String.format("%s %.1fs ", step, (now - lap) / 1e9));
        lap = now;
    }

    // ---- AARs: unpack, classes ----

    static List<Aar> unpackAars() throws IOException {
        List<Aar> aars = new ArrayList<>();
        for (String s : Files.readString(Path.of(opt.get("aar-list"))).trim().split(Pattern.quote(File.pathSeparator))) {
            if (!s.trim().endsWith(".aar")) continue;
            Path f = Path.of(s.trim());
            String name = f.getFileName().toString().replaceFirst("\\.aar$", "");
            Path group = f.getNameCount() > 3 ? f.getParent().getParent().getParent().getFileName() : null;
            if (group != null) name = group + "." + name;
            aars.add(new Aar(name, f, out.resolve("aar").resolve(name)));
        }
        aars.sort(Comparator.comparing(Aar::name));
        Set<String> names = aars.stream().map(Aar::name).collect(Collectors.toSet());
        for (String sub : List.of("aar", "res")) {
            if (!Files.isDirectory(out.resolve(sub))) continue;
            try (Stream<Path> l = Files.list(out.resolve(sub))) {
                for (Path p : l.toList()) if (Files.isDirectory(p) && !names.contains(p.getFileName().toString())) deleteTree(p);
            }
        }
        parallel(aars, a -> {
            Path stamp = a.dir().resolve(".stamp");
            if (Files.exists(stamp) && Files.readString(stamp).equals(stamp(a.file()))) return;
            deleteTree(a.dir());
            try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(Files.newInputStream(a.file())))) {
                for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                    if (!e.isDirectory()) copy(z, a.dir().resolve(e.getName()));
                }
            }
            Files.writeString(stamp, stamp(a.file()));
        });
        return aars;
    }

    /** classes.jar + libs/*.jar of each AAR into --classes, once per AAR version (stamp in META-INF/aar-classes). */
    static void mergeClasses(List<Aar> aars) throws IOException {
        Path classes = Path.of(opt.get("classes")), stamps = classes.resolve("META-INF/aar-classes");
        Files.createDirectories(stamps);
        for (Aar a : aars) {
            Path stamp = stamps.resolve(a.name());
            if (Files.exists(stamp) && Files.readString(stamp).equals(stamp(a.file()))) continue;
            List<Path> jars = new ArrayList<>(List.of(a.dir().resolve("classes.jar")));
            if (Files.isDirectory(a.dir().resolve("libs"))) {
                try (Stream<Path> l = Files.list(a.dir().resolve("libs"))) {
                    l.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add);
                }
            }
            for (Path jar : jars) if (Files.exists(jar)) extractClasses(jar, classes, a.name());
            Files.writeString(stamp, stamp(a.file()));
        }
    }

    static void extractClasses(Path jar, Path dest, String aarName) throws IOException {
        try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(Files.newInputStream(jar)))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                String n = e.getName();
                if (e.isDirectory() || n.endsWith(".version") || n.equals("module-info.class")) continue;
                if (n.startsWith("META-INF/")) {
                    if (n.endsWith(".kotlin_module")) n = "META-INF/" + aarName + "__" + n.substring(n.lastIndexOf('/') + 1);
                    else if (!n.startsWith("META-INF/services/")) continue;
                }
                Path f = dest.resolve(n);
                if (n.startsWith("META-INF/services/") && Files.exists(f)) { // union of the service lists
                    Set<String> lines = new LinkedHashSet<>(Files.readAllLines(f));
                    lines.addAll(new String(z.readAllBytes(), StandardCharsets.UTF_8).lines().toList());
                    Files.write(f, lines);
                } else {
                    copy(z, f);
                }
            }
        }
    }

    // ---- library res rewritten for aapt 1 ----

    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>\\s*", Pattern.DOTALL);
    static final Pattern MACRO_REF = Pattern.compile("@macro/([\\w.]+)");
    static final Pattern STYLEABLE = Pattern.compile("<declare-styleable\\b[^>]*(?<!/)>.*?</declare-styleable>", Pattern.DOTALL);
    static final Pattern ATTR = Pattern.compile("<attr\\b([^>]*?)(/>|>.*?</attr>)", Pattern.DOTALL);
    static final Pattern NAME = Pattern.compile("\\bname=\"([^\"]+)\"");

    static List<Path> rewriteLibraryRes(List<Aar> aars) throws IOException {
        List<Aar> withRes = new ArrayList<>();
        for (Aar a : aars) if (!listFiles(a.dir().resolve("res")).isEmpty()) withRes.add(a);
        List<Path> dirs = withRes.stream().map(a -> out.resolve("res").resolve(a.name())).toList();
        Path stamp = out.resolve("res/.stamp");
        String key = VERSION + withRes.stream().map(a -> "\n" + stamp(a.file())).collect(Collectors.joining());
        if (Files.exists(stamp) && Files.readString(stamp).equals(key)) return dirs;
        Map<String, String> macros = new HashMap<>();
        for (Aar a : withRes) {
            for (Path f : listFiles(a.dir().resolve("res"))) {
                if (!isValues(f) || !f.toString().endsWith(".xml")) continue;
                Matcher m = MACRO.matcher(Files.readString(f, StandardCharsets.ISO_8859_1));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
        parallel(withRes, a -> {
            Path src = a.dir().resolve("res"), dst = out.resolve("res").resolve(a.name());
            deleteTree(dst);
            for (Path f : listFiles(src)) {
                Path t = dst.resolve(src.relativize(f).toString());
                Files.createDirectories(t.getParent());
                if (!f.toString().endsWith(".xml")) {
                    Files.copy(f, t);
                    continue;
                }
                String s = expandMacros(Files.readString(f, StandardCharsets.ISO_8859_1), macros, 0);
                Files.writeString(t, isValues(f) ? fixValues(s) : s.replace("\"@id/", "\"@+id/"), StandardCharsets.ISO_8859_1);
            }
        });
        Files.writeString(stamp, key);
        return dirs;
    }

    static boolean isValues(Path f) {
        String d = f.getParent().getFileName().toString();
        return d.equals("values") || d.startsWith("values-");
    }

    static String expandMacros(String s, Map<String, String> macros, int depth) {
        if (depth > 20 || !s.contains("@macro/")) return s;
        return expandMacros(replace(MACRO_REF, s, m -> macros.getOrDefault(m.group(1), m.group())), macros, depth + 1);
    }

    /** The values rewrites: no macro definitions, {@code <id>} as item, fraction dimens as item, styleable attrs. */
    static String fixValues(String s) {
        s = MACRO.matcher(s).replaceAll("");
        s = s.replaceAll("<id(\\s[^>]*?)/>", "<item type=\"id\"$1/>").replaceAll("<id(\\s[^>]*?)>\\s*</id>", "<item type=\"id\"$1/>");
        s = s.replaceAll("<dimen(\\s[^>]*)>(\\s*-?[\\d.]+%p?\\s*)</dimen>", "<item$1 type=\"dimen\">$2</item>");
        return replace(STYLEABLE, s, block -> {
            Set<String> seen = new HashSet<>();
            return replace(ATTR, block.group(), m -> {
                Matcher n = NAME.matcher(m.group(1));
                String name = n.find() ? n.group(1) : "";
                if (!seen.add(name)) return "";
                return name.startsWith("android:") ? m.group().replaceFirst("\\s+format=\"[^\"]*\"", "") : m.group();
            });
        });
    }

    static String replace(Pattern p, String s, Function<MatchResult, String> f) {
        return p.matcher(s).replaceAll(m -> Matcher.quoteReplacement(f.apply(m)));
    }

    // ---- stub "android" package: API-35 public symbols that framework-res lacks ----

    static final Map<String, String> STUB_VALUES = new LinkedHashMap<>();
    static {
        STUB_VALUES.put("attr", "<attr name=\"%s\"/>");
        STUB_VALUES.put("id", "<item type=\"id\" name=\"%s\"/>");
        STUB_VALUES.put("style", "<style name=\"%s\" parent=\"\"/>");
        STUB_VALUES.put("string", "<string name=\"%s\"></string>");
        STUB_VALUES.put("dimen", "<dimen name=\"%s\">0dp</dimen>");
        STUB_VALUES.put("color", "<color name=\"%s\">#00000000</color>");
        STUB_VALUES.put("array", "<array name=\"%s\"/>");
        STUB_VALUES.put("drawable", "<drawable name=\"%s\">#00000000</drawable>");
        STUB_VALUES.put("integer", "<integer name=\"%s\">0</integer>");
        STUB_VALUES.put("bool", "<bool name=\"%s\">false</bool>");
    }

    static Path frameworkStub() throws Exception {
        Path jar = Path.of(opt.get("android-jar")), fw = Path.of(opt.get("framework-res"));
        Path apk = out.resolve("android-stub.apk"), stamp = out.resolve("android-stub.stamp"), dir = out.resolve("android-stub");
        String key = VERSION + "\n" + stamp(jar) + "\n" + stamp(fw);
        if (Files.exists(apk) && Files.exists(stamp) && Files.readString(stamp).equals(key)) return apk;
        Set<String> have = new HashSet<>();
        Matcher m = Pattern.compile("spec resource 0x\\w+ android:([\\w^-]+/\\S+): flags=0x(\\w+)").matcher(exec(List.of(
                "aapt", "dump", "resources", fw.toString()), null));
        while (m.find()) if ((Long.parseLong(m.group(2), 16) & 0x40000000L) != 0) have.add(m.group(1));
        StringBuilder values = new StringBuilder("<resources>\n"), pub = new StringBuilder("<resources>\n");
        int n = 0;
        try (URLClassLoader cl = new URLClassLoader(new URL[]{jar.toUri().toURL()}, null)) {
            for (var t : STUB_VALUES.entrySet()) {
                Map<String, Integer> ids = new LinkedHashMap<>();
                for (var f : Class.forName("android.R$" + t.getKey(), true, cl).getFields())
                    if (f.getType() == int.class) ids.put(f.getName(), f.getInt(null));
                int typeByte = ids.values().stream().collect(Collectors.groupingBy(i -> i >>> 16, Collectors.counting()))
                        .entrySet().stream().max(Map.Entry.comparingByValue()).map(Map.Entry::getKey).orElse(0);
                for (var e : ids.entrySet()) {
                    String name = t.getKey().equals("style") ? e.getKey().replace('_', '.') : e.getKey();
                    if (e.getValue() >>> 16 != typeByte || have.contains(t.getKey() + "/" + name)) continue; // flagged or present
                    values.append(String.format(t.getValue(), name)).append('\n');
                    pub.append(String.format("<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", t.getKey(), name, e.getValue()));
                    n++;
                }
            }
        }
        deleteTree(dir);
        writeIfChanged(dir.resolve("res/values/values.xml"), values + "</resources>\n");
        writeIfChanged(dir.resolve("res/values/public.xml"), pub + "</resources>\n");
        writeIfChanged(dir.resolve("AndroidManifest.xml"), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        String log = exec(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString()), null);
        if (log == null) fail("aapt failed on the framework stub in " + dir);
        Files.writeString(stamp, key);
        System.out.println("AndroidResources: framework stub with " + n + " API-35 symbols that framework-res lacks");
        return apk;
    }

    // ---- app res: the attr pin ----

    static final Pattern PUBLIC = Pattern.compile("<public\\b[^>]*>");

    /** The type id the app pins attr at in its public.xml (1 when none is pinned). */
    static int attrPinType(Path res) throws IOException {
        Set<Integer> types = new TreeSet<>();
        for (Path f : publicXmls(res)) {
            for (String tag : PUBLIC.matcher(Files.readString(f)).results().map(MatchResult::group).toList())
                if ("attr".equals(xmlAttr(tag, "type")) && xmlAttr(tag, "id") != null)
                    types.add(Integer.decode(xmlAttr(tag, "id")) >> 16 & 0xff);
        }
        if (types.size() > 1) fail("attr is pinned at several type ids " + types + " in " + res);
        return types.isEmpty() ? 1 : types.iterator().next();
    }

    /** A copy of the app res whose public.xml pins attr at 0x01 and the type pinned at 0x01 at the attr's type. */
    static Path swappedAppRes(int t) throws IOException {
        Path src = Path.of(opt.get("res")), dst = out.resolve("app-res/0");
        for (Path f : listFiles(src)) copy(f, dst.resolve(src.relativize(f).toString()));
        for (Path f : publicXmls(dst)) {
            Files.writeString(f, replace(PUBLIC, Files.readString(f), m -> {
                String id = xmlAttr(m.group(), "id");
                if (id == null) return m.group();
                int v = Integer.decode(id), ty = v >> 16 & 0xff;
                boolean attr = "attr".equals(xmlAttr(m.group(), "type"));
                if (!(attr || ty == 1)) return m.group();
                return m.group().replace(id, String.format("0x%08x", v & 0xff00ffff | (attr ? 1 : t) << 16));
            }));
        }
        return dst;
    }

    /** The values files that hold {@code <public>} tags (public.xml, or any other name). */
    static List<Path> publicXmls(Path res) throws IOException {
        List<Path> files = new ArrayList<>();
        for (Path f : listFiles(res)) if (isValues(f) && f.toString().endsWith(".xml") && Files.readString(f).contains("<public")) files.add(f);
        return files;
    }

    static String xmlAttr(String tag, String name) {
        Matcher m = Pattern.compile("\\b" + name + "\\s*=\\s*\"([^\"]*)\"").matcher(tag);
        return m.find() ? m.group(1) : null;
    }

    // ---- aapt ----

    static Path mergedAssets(List<Aar> aars) throws IOException {
        Path app = opt.containsKey("assets") ? Path.of(opt.get("assets")) : null, merged = out.resolve("assets");
        List<Path> libs = aars.stream().map(a -> a.dir().resolve("assets")).filter(Files::isDirectory).toList();
        deleteTree(merged);
        if (libs.isEmpty()) return app != null && Files.isDirectory(app) ? app : null;
        for (Path d : libs) for (Path f : listFiles(d)) copy(f, merged.resolve(d.relativize(f).toString()));
        if (app != null) for (Path f : listFiles(app)) copy(f, merged.resolve(app.relativize(f).toString())); // app wins
        return merged;
    }

    static final Pattern HARMLESS = Pattern.compile(
            "entry count inconsistent|is beyond type entryCount|is larger than entry count|Package not found for resource #01");

    static void runAapt(Path appRes, List<Path> libRes, Path assets, Path stub, Path apk) throws Exception {
        Path symbols = out.resolve("symbols");
        Files.createDirectories(symbols);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", opt.get("manifest"), "-I", opt.get("framework-res"), "-I", stub.toString()));
        if (Files.isDirectory(appRes)) cmd.addAll(List.of("-S", appRes.toString()));
        for (Path p : libRes) cmd.addAll(List.of("-S", p.toString()));
        if (assets != null) cmd.addAll(List.of("-A", assets.toString()));
        cmd.addAll(List.of("-F", apk.toString(), "-J", symbols.toString(), "--output-text-symbols", symbols.toString()));
        StringBuilder log = new StringBuilder();
        if (exec(cmd, log) == null) {
            log.toString().lines().filter(l -> !HARMLESS.matcher(l).find()) // messages on the swap copy name the app res
                    .forEach(l -> System.err.println(l.replace(appRes.toString(), opt.get("res"))));
            fail("aapt failed");
        }
    }

    /** Runs a command; its output, or null when it failed (the output then goes to log). */
    static String exec(List<String> cmd, StringBuilder log) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String s = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() == 0) return s;
        if (log != null) log.append(s);
        else System.err.println(s);
        return null;
    }

    // ---- the type-id swap (attr 0x01 <-> T) in resources.arsc, binary XML and R.txt ----

    static int swapId(int id, int t) {
        if (id >>> 24 != 0x7f) return id;
        int ty = id >> 16 & 0xff;
        return ty == 1 ? id & 0xff00ffff | t << 16 : ty == t ? id & 0xff00ffff | 1 << 16 : id;
    }

    static void swapValue(ByteBuffer b, int at, int t) { // Res_value: size u16, res0 u8, dataType u8, data u32
        int type = b.get(at + 3) & 0xff; // REFERENCE, ATTRIBUTE, DYNAMIC_REFERENCE, DYNAMIC_ATTRIBUTE
        if (type == 1 || type == 2 || type == 7 || type == 8) b.putInt(at + 4, swapId(b.getInt(at + 4), t));
    }

    static void swapApk(Path apk, int t) throws IOException {
        Path tmp = apk.resolveSibling(apk.getFileName() + ".tmp");
        try (ZipFile zf = new ZipFile(apk.toFile()); ZipOutputStream zo = new ZipOutputStream(Files.newOutputStream(tmp))) {
            for (ZipEntry e : Collections.list(zf.entries())) {
                byte[] data = zf.getInputStream(e).readAllBytes();
                ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
                if (e.getName().equals("resources.arsc")) swapArsc(b, t);
                else if (e.getName().endsWith(".xml") && data.length > 8 && b.getShort(0) == 0x0003) swapXml(b, t);
                ZipEntry n = new ZipEntry(e.getName());
                n.setMethod(e.getMethod());
                n.setTime(e.getTime());
                if (e.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    n.setSize(data.length);
                    n.setCompressedSize(data.length);
                    n.setCrc(crc.getValue());
                }
                zo.putNextEntry(n);
                zo.write(data);
                zo.closeEntry();
            }
        }
        Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
    }

    static void swapArsc(ByteBuffer b, int t) {
        for (int c = b.getShort(2); c < b.getInt(4); c += b.getInt(c + 4)) {
            if (b.getShort(c) != 0x0200) continue; // RES_TABLE_PACKAGE_TYPE
            int pool = c + b.getInt(c + 268), count = b.getInt(pool + 8), offsets = pool + b.getShort(pool + 2);
            if (count < t) throw new IllegalStateException("type pool has " + count + " types, attr goes to " + t);
            int o = b.getInt(offsets);
            b.putInt(offsets, b.getInt(offsets + 4 * (t - 1)));
            b.putInt(offsets + 4 * (t - 1), o);
            b.putInt(pool + 16, b.getInt(pool + 16) & ~1); // no longer SORTED
            for (int k = c + b.getShort(c + 2); k < c + b.getInt(c + 4); k += b.getInt(k + 4)) {
                int chunk = b.getShort(k);
                if (chunk != 0x0201 && chunk != 0x0202) continue; // TYPE, TYPE_SPEC
                b.put(k + 8, (byte) (swapId(0x7f000000 | (b.get(k + 8) & 0xff) << 16, t) >> 16));
                if (chunk == 0x0202) continue;
                if ((b.get(k + 9) & 1) != 0) throw new IllegalStateException("sparse type chunks are not handled");
                int entries = k + b.getInt(k + 16), offs = k + b.getShort(k + 2);
                for (int i = 0; i < b.getInt(k + 12); i++) {
                    int off = b.getInt(offs + 4 * i);
                    if (off == -1) continue;
                    int e = entries + off, size = b.getShort(e) & 0xffff;
                    if ((b.getShort(e + 2) & 1) == 0) { // plain entry
                        swapValue(b, e + size, t);
                        continue;
                    }
                    b.putInt(e + 8, swapId(b.getInt(e + 8), t)); // bag parent
                    int n = b.getInt(e + 12), maps = e + size;
                    long[][] items = new long[n][];
                    for (int j = 0; j < n; j++) {
                        int m = maps + 12 * j;
                        b.putInt(m, swapId(b.getInt(m), t));
                        swapValue(b, m + 4, t);
                        items[j] = new long[]{b.getInt(m) & 0xffffffffL, b.getLong(m + 4)};
                    }
                    Arrays.sort(items, Comparator.comparingLong(x -> x[0]));
                    for (int j = 0; j < n; j++) b.putInt(maps + 12 * j, (int) items[j][0]).putLong(maps + 12 * j + 4, items[j][1]);
                }
            }
        }
    }

    static void swapXml(ByteBuffer b, int t) {
        for (int c = b.getShort(2); c < b.getInt(4); c += b.getInt(c + 4)) {
            int chunk = b.getShort(c), ext = c + b.getShort(c + 2);
            if (chunk == 0x0180) { // resource map
                for (int i = ext; i < c + b.getInt(c + 4); i += 4) b.putInt(i, swapId(b.getInt(i), t));
            } else if (chunk == 0x0102) { // start element: attributes' typed values
                int start = b.getShort(ext + 8), size = b.getShort(ext + 10), n = b.getShort(ext + 12);
                for (int i = 0; i < n; i++) swapValue(b, ext + start + i * size + 12, t);
            } else if (chunk == 0x0104) { // CDATA
                swapValue(b, ext + 4, t);
            }
        }
    }

    static String swapText(String s, int t) {
        return replace(Pattern.compile("0x7f[0-9a-f]{6}"), s, m -> String.format("0x%08x", swapId(Integer.parseUnsignedInt(m.group().substring(2), 16), t)));
    }

    // ---- R classes ----

    static Map<String, Sym> readRTxt(Path f) throws IOException {
        Map<String, Sym> syms = new LinkedHashMap<>();
        if (!Files.exists(f)) return syms;
        for (String l : Files.readAllLines(f)) {
            String[] p = l.trim().split(" ", 4);
            if (p.length == 4) syms.put(p[1] + "/" + p[2], new Sym(p[0], p[1], p[2], p[3]));
        }
        return syms;
    }

    /** R.java for the app and --full-r packages (all symbols) and each library package (its own R.txt symbols). */
    static int[] writeRClasses(List<Aar> aars, Map<String, Sym> all) throws IOException {
        Map<String, Map<String, Sym>> packages = new TreeMap<>();
        Set<String> full = new TreeSet<>(List.of(opt.get("package")));
        for (String p : opt.getOrDefault("full-r", "").split(",")) if (!p.isBlank()) full.add(p.trim());
        for (String p : full) packages.put(p, all);
        int stale = 0;
        for (Aar a : aars) {
            Path manifest = a.dir().resolve("AndroidManifest.xml");
            String pkg = Files.exists(manifest) ? xmlAttr(Files.readString(manifest), "package") : null;
            Map<String, Sym> own = readRTxt(a.dir().resolve("R.txt"));
            if (pkg == null || full.contains(pkg) || own.isEmpty()) continue;
            Map<String, Sym> syms = packages.computeIfAbsent(pkg, k -> new LinkedHashMap<>());
            for (String k : own.keySet()) {
                if (all.containsKey(k)) syms.put(k, all.get(k));
                else stale++;
            }
        }
        Path rsrc = Path.of(opt.get("r-src"));
        Set<Path> written = new HashSet<>();
        for (var e : packages.entrySet()) {
            Path f = rsrc.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            writeIfChanged(f, rJava(e.getKey(), e.getValue().values()));
            written.add(f);
        }
        for (Path f : listFiles(rsrc)) if (f.getFileName().toString().equals("R.java") && !written.contains(f)) Files.delete(f);
        return new int[]{packages.size(), stale};
    }

    static String rJava(String pkg, Collection<Sym> syms) {
        StringBuilder s = new StringBuilder("/* Generated by tools/AndroidResources.java from aapt's R.txt. Do not edit. */\n")
                .append("package ").append(pkg).append(";\n\npublic final class R {\n    private R() {}\n");
        Map<String, List<Sym>> byType = syms.stream().collect(Collectors.groupingBy(Sym::type, TreeMap::new, Collectors.toList()));
        for (var e : byType.entrySet()) {
            s.append("\n    public static final class ").append(e.getKey()).append(" {\n        private ").append(e.getKey()).append("() {}\n");
            for (Sym y : e.getValue())
                s.append("        public static final ").append(y.kind()).append(' ').append(y.name()).append(" = ").append(y.value()).append(";\n");
            s.append("    }\n");
        }
        return s.append("}\n").toString();
    }

    // ---- files ----

    interface IOAction<T> { void run(T t) throws Exception; }

    static <T> void parallel(List<T> items, IOAction<T> action) {
        items.parallelStream().forEach(x -> {
            try {
                action.run(x);
            } catch (Exception e) {
                throw new RuntimeException(x + ": " + e, e);
            }
        });
    }

    static String stamp(Path f) {
        try {
            return f.toAbsolutePath() + " " + Files.size(f) + " " + Files.getLastModifiedTime(f).toMillis();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static List<Path> listFiles(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.walk(dir)) {
            return s.filter(Files::isRegularFile).sorted().toList();
        }
    }

    static void copy(InputStream in, Path to) throws IOException {
        Files.createDirectories(to.getParent());
        Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING);
    }

    static void copy(Path from, Path to) throws IOException {
        Files.createDirectories(to.getParent());
        Files.copy(from, to, StandardCopyOption.REPLACE_EXISTING);
    }

    static void writeIfChanged(Path f, String content) throws IOException {
        if (Files.exists(f) && Files.readString(f).equals(content)) return;
        Files.createDirectories(f.getParent());
        Files.writeString(f, content);
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(p);
        }
    }
}
