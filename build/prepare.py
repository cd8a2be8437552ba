#!/usr/bin/env python3
"""Build step run by Maven at generate-sources (see pom.xml).

  prepare.py <basedir> <manifest package>
    1. copies src/main/java and stubs/ into target/src;
    2. unpacks the classes of each AAR (target/aars/main, target/aars/test) into target/classes or target/test-classes;
    3. compiles the AARs' res/ and src/main/res with aapt2 against Debian's framework-res.apk into
       target/android/resources.ap_ (read by Robolectric), writes the R classes of the AAR packages into target/src;
    4. fails when a field of a hand-written R class in src/main/java differs from the compiled table.
  prepare.py <basedir> --drop-compile-only
    removes from target/classes the stand-ins of stubs/compile-only/, whose names a test-time library owns.
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def files_under(root):
    for top, _, names in os.walk(root):
        for name in names:
            yield os.path.join(top, name)


def copy_sources(base, target):
    out = os.path.join(target, "src")
    shutil.rmtree(out, ignore_errors=True)
    for root in ("src/main/java", "stubs"):
        for path in files_under(os.path.join(base, root)):
            if not path.endswith((".java", ".kt")):
                continue
            inner = os.path.relpath(path, os.path.join(base, root))
            if root == "stubs":
                inner = inner.split(os.sep, 1)[1] if inner.startswith("compile-only" + os.sep) else inner
            dest = os.path.join(out, inner)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            shutil.copyfile(path, dest)


def unpack_classes(aar, dest):
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                with zipfile.ZipFile(z.open(name)) as jar:
                    for entry in jar.namelist():
                        if entry.endswith(".class") and not os.path.exists(os.path.join(dest, entry)):
                            jar.extract(entry, dest)


def framework_attrs():
    out = subprocess.run(["aapt2", "dump", "resources", FRAMEWORK], capture_output=True, text=True, check=True).stdout
    return set(re.findall(r"resource 0x0101\w+ attr/(\w+)", out))


def fix_res(src, dest, known, extra_attrs):
    """Copies an AAR's res/, dropping android: attributes that API 29's framework lacks."""
    for path in files_under(src):
        rel = os.path.relpath(path, src)
        out = os.path.join(dest, rel)
        os.makedirs(os.path.dirname(out), exist_ok=True)
        if not path.endswith(".xml"):
            shutil.copyfile(path, out)
            continue
        text = open(path, encoding="utf-8").read()

        def styleable_attr(m):
            if m.group(1) in known:
                return m.group(0)
            extra_attrs.add(m.group(1))
            return '<attr name="android_%s"/>' % m.group(1)

        text = re.sub(r'<attr name="android:(\w+)"\s*/>', styleable_attr, text)
        text = re.sub(r'<item name="android:(\w+)"[^>]*>[^<]*</item>',
                      lambda m: m.group(0) if m.group(1) in known else "", text)
        text = re.sub(r'\s+android:(\w+)="[^"]*"',
                      lambda m: m.group(0) if m.group(1) in known else "", text)
        open(out, "w", encoding="utf-8").write(text)


def aar_package(aar):
    with zipfile.ZipFile(aar) as z:
        manifest = z.read("AndroidManifest.xml").decode("utf-8")
        package = re.search(r'package="([\w.]+)"', manifest).group(1)
        uses_r = False
        if "classes.jar" in z.namelist():
            with zipfile.ZipFile(z.open("classes.jar")) as jar:
                needle = (package.replace(".", "/") + "/R$").encode()
                uses_r = any(needle in jar.read(n) for n in jar.namelist() if n.endswith(".class"))
        has_res = any(n.startswith("res/") for n in z.namelist())
    return package, uses_r, has_res


def parse_r(text, top="R"):
    """Maps 'type.name' to an int or a tuple of ints for every field of an R source."""
    fields = {}
    current = top
    pattern = re.compile(r"class\s+([\w$]+)|static\s+(?:final\s+)?int(\[\])?\s+(\w+)\s*=\s*(\{[^}]*\}|[^;]+);")
    for m in pattern.finditer(text):
        if m.group(1):
            current = m.group(1).split("$")[-1]
            continue
        value = m.group(4).strip()
        if m.group(2):
            value = tuple(int(v, 0) for v in re.findall(r"0x[0-9a-fA-F]+|\d+", value))
        else:
            value = int(value, 0)
        fields[current + "." + m.group(3)] = value
    return fields


def compile_resources(base, target, package):
    android = os.path.join(target, "android")
    shutil.rmtree(android, ignore_errors=True)
    known = framework_attrs()
    extra_attrs = set()
    flats, extra_packages = [], []
    aars = sorted(glob.glob(os.path.join(target, "aars", "main", "*.aar")))
    hand_written = {os.path.dirname(os.path.relpath(p, os.path.join(base, "src/main/java"))).replace(os.sep, ".")
                    for p in glob.glob(os.path.join(base, "src/main/java/**/R*.java"), recursive=True)
                    if re.match(r"R(\$\w+)?\.java$", os.path.basename(p))}
    res_dirs = []
    for aar in aars:
        name = os.path.splitext(os.path.basename(aar))[0]
        pkg, uses_r, has_res = aar_package(aar)
        if uses_r and pkg not in hand_written and pkg != package:
            extra_packages.append(pkg)
        if not has_res:
            continue
        raw = os.path.join(android, "aar-raw", name)
        with zipfile.ZipFile(aar) as z:
            z.extractall(raw, [n for n in z.namelist() if n.startswith("res/")])
        fixed = os.path.join(android, "aar-res", name)
        fix_res(os.path.join(raw, "res"), fixed, known, extra_attrs)
        res_dirs.append((name, fixed))
    compat = os.path.join(android, "compat-res", "values")
    os.makedirs(compat)
    with open(os.path.join(compat, "compat_attrs.xml"), "w") as f:
        f.write("<resources>\n")
        for attr in sorted(extra_attrs):
            f.write('  <attr name="android_%s" format="reference|string|integer|float|boolean|color|dimension|fraction"/>\n' % attr)
        f.write("</resources>\n")
    res_dirs = [("compat-res", os.path.dirname(compat))] + res_dirs + [("res", os.path.join(base, "src/main/res"))]
    flat_dir = os.path.join(android, "flat")
    os.makedirs(flat_dir)
    for i, (name, path) in enumerate(res_dirs):
        flat = os.path.join(flat_dir, "%03d-%s.zip" % (i, name))
        subprocess.run(["aapt2", "compile", "--dir", path, "-o", flat], check=True)
        flats.append(flat)
    r_gen = os.path.join(android, "r-gen")
    cmd = ["aapt2", "link", "-o", os.path.join(android, "resources.ap_"), "-I", FRAMEWORK,
           "--manifest", os.path.join(base, "src/main/AndroidManifest.xml"), "--java", r_gen, "--auto-add-overlay"]
    if extra_packages:
        cmd += ["--extra-packages", ":".join(extra_packages)]
    for flat in flats:
        cmd += ["-R", flat]
    subprocess.run(cmd, check=True)
    for pkg in extra_packages:
        rel = os.path.join(*pkg.split("."), "R.java")
        dest = os.path.join(target, "src", rel)
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        shutil.copyfile(os.path.join(r_gen, rel), dest)
    compiled = parse_r(open(os.path.join(r_gen, *package.split("."), "R.java"), encoding="utf-8").read())
    wrong = []
    for path in glob.glob(os.path.join(base, "src/main/java/**/R*.java"), recursive=True):
        match = re.match(r"R(\$\w+)?\.java$", os.path.basename(path))
        if not match:
            continue
        top = "R" + (match.group(1) or "")
        for key, value in parse_r(open(path, encoding="utf-8").read(), top).items():
            if compiled.get(key) != value:
                wrong.append("%s: %s is %s, the compiled table has %s" % (os.path.relpath(path, base), key, value, compiled.get(key)))
    if wrong:
        sys.exit("hand-written R differs from the compiled resources:\n  " + "\n  ".join(wrong))


def main():
    base = os.path.abspath(sys.argv[1])
    target = os.path.join(base, "target")
    if sys.argv[2] == "--drop-compile-only":
        stubs = os.path.join(base, "stubs", "compile-only")
        for path in files_under(stubs):
            rel = os.path.splitext(os.path.relpath(path, stubs))[0]
            for cls in glob.glob(os.path.join(target, "classes", rel + ".class")) + \
                    glob.glob(os.path.join(target, "classes", rel + "$*.class")):
                os.remove(cls)
        return
    copy_sources(base, target)
    for kind, dest in (("main", "classes"), ("test", "test-classes")):
        os.makedirs(os.path.join(target, dest), exist_ok=True)
        for aar in glob.glob(os.path.join(target, "aars", kind, "*.aar")):
            unpack_classes(aar, os.path.join(target, dest))
    compile_resources(base, target, sys.argv[2])


if __name__ == "__main__":
    main()
