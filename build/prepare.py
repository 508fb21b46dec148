#!/usr/bin/env python3
"""Prepares what Maven compiles (run by the pom in generate-sources; also by hand).

1. libs: fetches every artifact of build/libraries.txt alone (Maven cannot put AARs on a class path),
   takes classes.jar and libs/*.jar out of each AAR, and unpacks their classes into target/classes
   (test-only ones into target/test-classes), which both compilers and the tests have on their class path.
2. resources: Debian's aapt compiles src/main/AndroidManifest.xml, src/main/res and the libraries'
   res/ folders into target/resources.ap_ (loaded by Robolectric) and the R classes of the app and of
   every library package.
3. sources: the files named in build/sources.txt are linked into target/generated-sources/listed,
   the only source root the compilers see.
"""
import functools, hashlib, io, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
LIBS = os.path.join(TARGET, "libs")
FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk"
# packages whose R class the app's own files import, beside the manifest's package
APP_R_PACKAGES = ["app", "com.sendbird.uikit", "com.talratix.guarda.pin.code", "com.talratix.guarda.dashboard", "com.talratix.guarda.enrollment", "com.talratix.guarda.common.ui", "com.talratix.guarda.workout", "com.talratix.guarda.wearable", "com.talratix.guarda.quavitix", "com.talratix.guarda.clinical", "com.talratix.guarda.academy", "app.ui", "app.awcore.compose", "weekly.report", "weekly", "com.talratix.guarda.wearable.common", "com.talratix.guarda.streaks", "com.talratix.guarda.loki", "com.talratix.guarda.dawn.login", "com.talratix.guarda.common", "com.talratix.guarda.bloom", "com.sendbird.message.template", "app.resources.academyChina"]


def read_list(path):
    with open(os.path.join(ROOT, path)) as f:
        return [l.split("#")[0].strip() for l in f if l.split("#")[0].strip()]


def stamp_ok(name, text):
    path = os.path.join(TARGET, name + ".stamp")
    digest = hashlib.sha1(text.encode()).hexdigest()
    if os.path.exists(path) and open(path).read() == digest:
        return True, path, digest
    return False, path, digest


@functools.lru_cache(None)
def framework_attrs():
    dump = subprocess.run(["aapt", "dump", "resources", FRAMEWORK_RES], capture_output=True, text=True).stdout
    return set(re.findall(r"spec resource 0x[0-9a-f]+ android:attr/(\w+)", dump))


def sanitize(res):
    """Rewrites what Debian's aapt (1, framework API 29) cannot read in a library's resources: aapt2's short
    <id/> tags, <macro> aliases and fractions as dimensions, ids used before their @+id, framework attributes given a format or named
    twice in one styleable, and framework attributes and resource folders newer than API 29."""
    known = framework_attrs()
    for folder in os.listdir(res):  # kept for newer Android versions than the framework aapt links against
        level = re.search(r"-v(\d+)$", folder)
        if level and int(level.group(1)) > 29:
            shutil.rmtree(os.path.join(res, folder))
    files = [os.path.join(d, n) for d, _, names in os.walk(res) for n in names if n.endswith(".xml")]
    texts = {}
    for path in files:
        with open(path, encoding="utf-8") as f:
            texts[path] = f.read()
    macros = dict(m.groups() for t in texts.values()
                  for m in re.finditer(r'<macro name="(\w+)">\s*(.*?)\s*</macro>', t, re.S))

    def once_per_styleable(m):
        seen = set()

        def once(a):
            if a.group(1) in seen:
                return ""
            seen.add(a.group(1))
            return a.group(0)
        return re.sub(r'<attr name="android:(\w+)"\s*/>', once, m.group(0))

    for path, text in texts.items():
        original = text
        text = re.sub(r"@macro/(\w+)", lambda m: macros[m.group(1)], text)
        if os.path.basename(os.path.dirname(path)).startswith("values"):
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<dimen name="(\w+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
            text = re.sub(r"<macro\b[^>]*(/>|>.*?</macro>)", "", text, flags=re.S)
            text = re.sub(r'<item name="android:(\w+)"[^>]*>.*?</item>|<item name="android:(\w+)"[^>]*/>',
                          lambda m: m.group(0) if (m.group(1) or m.group(2)) in known else "", text, flags=re.S)
            text = re.sub(r'<attr (?:format="[^"]*" )?name="android:(\w+)"(?: format="[^"]*")?\s*/>',
                          lambda m: f'<attr name="android:{m.group(1)}"/>' if m.group(1) in known else "", text)
            text = re.sub(r"<declare-styleable\b.*?</declare-styleable>", once_per_styleable, text, flags=re.S)
        else:
            text = text.replace('"@id/', '"@+id/')
        if text != original:
            with open(path, "w", encoding="utf-8") as f:
                f.write(text)


# Framework attributes newer than the framework aapt links against (android.R.attr ids): sanitize() drops them from
# the libraries' styleables, but the libraries read them (androidx.core reads ColorStateListItem_android_lStar for
# every colour state list), so they go back into each generated R class, in the id order obtainStyledAttributes needs.
NEWER_FRAMEWORK_ATTRS = {"ColorStateListItem": {"lStar": 0x01010647}}


def add_newer_framework_attrs(gen):
    for d, _, names in os.walk(gen):
        if "R.java" not in names:
            continue
        path = os.path.join(d, "R.java")
        with open(path, encoding="utf-8") as f:
            text = f.read()
        for styleable, attrs in NEWER_FRAMEWORK_ATTRS.items():
            array = re.search(r"public static final int\[\] %s = \{([^}]*)\};" % styleable, text)
            if not array:
                continue
            ids = [int(x, 16) for x in re.findall(r"0x[0-9a-f]+", array.group(1))]
            fields = {name: ids[int(i)] for name, i in re.findall(r"int (%s_\w+) = (\d+);" % styleable, text)}
            text = re.sub(r"\s*public static final int %s_\w+ = \d+;" % styleable, "", text)
            fields.update({f"{styleable}_android_{a}": i for a, i in attrs.items()})
            ids = sorted(set(ids) | set(attrs.values()))
            decl = "".join(f"public static final int {n} = {ids.index(i)};\n        " for n, i in sorted(fields.items()))
            text = text.replace(array.group(0), decl + "public static final int[] %s = { %s };"
                                % (styleable, ", ".join(map(hex, ids))))
        with open(path, "w", encoding="utf-8") as f:
            f.write(text)


def fetch_libs():
    entries = [l.split() for l in read_list("build/libraries.txt")]
    ok, stamp, digest = stamp_ok("classes/.libs", repr(entries))
    if ok:
        return
    raw = os.path.join(LIBS, "raw")
    shutil.rmtree(LIBS, ignore_errors=True)
    for d in ("classes", "test-classes"):
        shutil.rmtree(os.path.join(TARGET, d), ignore_errors=True)
    os.makedirs(raw)
    deps = []
    for e in entries:
        g, a, v, p = e[0].split(":")
        deps.append(f"<artifactItem><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
                    f"<type>{p}</type><destFileName>{g}.{a}-{v}.{p}</destFileName></artifactItem>")
    pom = os.path.join(LIBS, "fetch-pom.xml")
    with open(pom, "w") as f:
        f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                "<groupId>local</groupId><artifactId>fetch</artifactId><version>1</version><packaging>pom</packaging>"
                "<build><plugins><plugin><artifactId>maven-dependency-plugin</artifactId><version>2.10</version>"
                "<executions><execution><id>fetch</id><phase>initialize</phase><goals><goal>copy</goal></goals>"
                f"<configuration><outputDirectory>{raw}</outputDirectory><artifactItems>" + "".join(deps) +
                "</artifactItems></configuration></execution></executions></plugin></plugins></build></project>")
    subprocess.run(["mvn", "-q", "-B", "-f", pom, "initialize"], check=True)
    outs = {False: os.path.join(TARGET, "classes"), True: os.path.join(TARGET, "test-classes")}
    seen = {False: set(), True: set()}
    packages = []
    for e in entries:
        g, a, v, p = e[0].split(":")
        test = "test" in e[1:]
        path = os.path.join(raw, f"{g}.{a}-{v}.{p}")
        if "compiler-plugin" in e[1:]:  # loaded by the Kotlin compiler (pom.xml, -Xplugin)
            os.makedirs(os.path.join(LIBS, "plugins"), exist_ok=True)
            shutil.copy(path, os.path.join(LIBS, "plugins", f"{a}.jar"))
            continue
        jars = []
        if not zipfile.is_zipfile(path):  # the root of a multiplatform library: only points at its -android part
            continue
        if p == "aar":
            with zipfile.ZipFile(path) as aar:
                names = aar.namelist()
                for n in names:
                    if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar")):
                        jars.append(aar.read(n))
                if not test and any(n.startswith("res/") and not n.endswith("/") for n in names):
                    res = os.path.join(LIBS, "res", f"{g}.{a}")
                    for n in names:
                        if n.startswith("res/") and not n.endswith("/"):
                            dest = os.path.join(res, n[4:])
                            os.makedirs(os.path.dirname(dest), exist_ok=True)
                            with open(dest, "wb") as f:
                                f.write(aar.read(n))
                    manifest = aar.read("AndroidManifest.xml").decode()
                    sanitize(res)
                    packages.append((re.search(r'package="([^"]+)"', manifest).group(1), res))
        else:
            with open(path, "rb") as f:
                jars.append(f.read())
        for data in jars:
            with zipfile.ZipFile(io.BytesIO(data)) as jar:
                for info in jar.infolist():
                    n = info.filename
                    if n.startswith("META-INF/services/") and n in seen[test]:
                        with open(os.path.join(outs[test], n), "ab") as f:  # service lists add up
                            f.write(b"\n" + jar.read(n))
                        continue
                    if n.endswith(".kotlin_module") and n in seen[test]:  # the compiler reads every such file
                        info.filename = n.replace(".kotlin_module", f".{a}.kotlin_module")
                    if n.endswith("/") or n.endswith("module-info.class") or info.filename in seen[test] or \
                            n.upper().startswith("META-INF/") and not n.startswith("META-INF/services/") and \
                            not n.endswith(".kotlin_module"):
                        continue
                    n = info.filename
                    seen[test].add(n)
                    jar.extract(info, outs[test])
    shutil.rmtree(raw)
    with open(os.path.join(LIBS, "res-packages.txt"), "w") as f:
        f.write("".join(f"{pkg}\t{res}\n" for pkg, res in packages))
    with open(stamp, "w") as f:
        f.write(digest)


def compile_resources():
    manifest = os.path.join(ROOT, "src/main/AndroidManifest.xml")
    res_dirs = [os.path.join(ROOT, "src/main/res")]
    packages = list(APP_R_PACKAGES)
    with open(os.path.join(LIBS, "res-packages.txt")) as f:
        for line in f:
            pkg, res = line.rstrip("\n").split("\t")
            packages.append(pkg)
            res_dirs.append(res)
    gen = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(TARGET, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "-M", manifest,
           "-I", FRAMEWORK_RES, "-J", gen, "-F", apk, "--extra-packages", ":".join(sorted(set(packages)))]
    for d in res_dirs:
        cmd += ["-S", d]
    if os.path.isdir(os.path.join(ROOT, "src/main/assets")):
        cmd += ["-A", os.path.join(ROOT, "src/main/assets")]
    subprocess.run(cmd, check=True)
    add_newer_framework_attrs(gen)
    config = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write(f"android_resource_apk={apk}\nandroid_merged_manifest={manifest}\n")


def link_sources():
    listed = os.path.join(TARGET, "generated-sources", "listed")
    shutil.rmtree(listed, ignore_errors=True)
    for rel in read_list("build/sources.txt"):
        dest = os.path.join(listed, rel)
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        os.link(os.path.join(ROOT, "src/main/java", rel), dest)


if __name__ == "__main__":
    steps = sys.argv[1:] or ["libs", "resources", "sources"]
    if "libs" in steps:
        fetch_libs()
    if "resources" in steps:
        compile_resources()
    if "sources" in steps:
        link_sources()
