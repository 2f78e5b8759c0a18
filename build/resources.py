#!/usr/bin/env python3
"""Packages the app's resources with Debian's aapt (aapt2), as the Android build would.

Merges src/main/res with the res of the AAR libraries (build/aars/target/aar/*), rewriting the few
library values that the API 29 framework of Debian's aapt cannot read; pins the ids of the given
jp.co.jalmevel.emtgapp.R with stable ids made from it; writes target/app.ap_ (for Robolectric), the
R classes of the libraries and of the other packages the code imports into the source dir, and the
Robolectric test config. Usage: resources.py <root> <source dir> <target dir>
"""
import os, re, shutil, subprocess, sys

root, src, target = sys.argv[1:4]
AAR = os.path.join(root, "build/aars/target/aar")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP = "jp.co.jalmevel.emtgapp"
# packages whose R the code imports besides the app's own
EXTRA = ["jp.soltara.tixpluslib", "jp.quatedor.emtgecmodule", "jp.quatedor.emtghelperlib", "studio.gallatec.kudanar"]
# attributes newer than the framework that aapt links against (API 29)
NEW_ATTRS = ["lStar"]

def read(p):
    with open(p, encoding="utf-8") as f:
        return f.read()

def write(p, text):
    os.makedirs(os.path.dirname(p), exist_ok=True)
    with open(p, "w", encoding="utf-8") as f:
        f.write(text)

def sanitize(lib_res, out):
    """Copies one library's res, inlining <macro> values and dropping attributes aapt can't link."""
    macros = {}
    for dirpath, _, files in os.walk(lib_res):
        for n in files:
            if n.endswith(".xml") and os.path.basename(dirpath).startswith("values"):
                for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', read(os.path.join(dirpath, n)), re.S):
                    macros[m.group(1)] = m.group(2).strip()
    for dirpath, _, files in os.walk(lib_res):
        rel = os.path.relpath(dirpath, lib_res)
        qualifiers = rel.split("-")[1:]
        # aapt (v1) of API 29 knows no resource qualifier above v29
        if any(re.fullmatch(r"v(\d+)", q) and int(q[1:]) > 29 for q in qualifiers):
            continue
        for n in files:
            s, d = os.path.join(dirpath, n), os.path.join(out, rel, n)
            if not n.endswith(".xml"):
                os.makedirs(os.path.dirname(d), exist_ok=True)
                shutil.copy(s, d)
                continue
            t = read(s)
            t = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', "", t, flags=re.S)
            for _ in range(3):
                t = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), t)
            for a in NEW_ATTRS:
                t = re.sub(r'\s*<item name="(android:)?%s">[^<]*</item>' % a, "", t)
                t = re.sub(r'\s*(android|app):%s="[^"]*"' % a, "", t)
                t = re.sub(r'\s*<attr name="(android:)?%s"[^>]*/>' % a, "", t)
            t = re.sub(r'<attr format="[^"]*" name="(android:\w+)"', r'<attr name="\1"', t)
            if not rel.startswith("values"):
                t = t.replace('"@id/', '"@+id/')
            t = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', t)
            t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
            t = re.sub(r'(<declare-styleable.*?</declare-styleable>)', dedupe_attrs, t, flags=re.S)
            write(d, t)

def dedupe_attrs(m):
    """Keeps the first of repeated <attr> lines in one styleable."""
    seen, out = set(), []
    for line in m.group(1).split("\n"):
        a = re.search(r'<attr name="([^"]+)"\s*/>', line)
        if a and a.group(1) in seen:
            continue
        if a:
            seen.add(a.group(1))
        out.append(line)
    return "\n".join(out)

def stable_ids():
    """aapt2's stable ids: the values of the given R.java (resources that the res lacks are skipped)."""
    lines, kind = [], None
    for l in read(os.path.join(root, "src/main/java/jp/co/jalmevel/emtgapp/R.java")).splitlines():
        m = re.match(r'\s*public static final class (\w+)', l)
        if m:
            kind = m.group(1)
        m = re.match(r'\s*public static final int (\w+) = (0x[0-9a-f]+);', l)
        if m and kind != "styleable":
            lines.append("%s:%s/%s = %s" % (APP, kind, m.group(1), m.group(2)))
    return "\n".join(lines) + "\n"

libs, packages = [], []
for name in sorted(os.listdir(AAR)):
    res = os.path.join(AAR, name, "res")
    m = re.search(r'package="([^"]+)"', read(os.path.join(AAR, name, "AndroidManifest.xml")))
    if os.path.isdir(res) and os.listdir(res):
        out = os.path.join(target, "libres", name)
        shutil.rmtree(out, ignore_errors=True)
        sanitize(res, out)
        libs.append(out)
        packages.append(m.group(1))
app_res = os.path.join(root, "src/main/res")
ids = os.path.join(target, "stable-ids.txt")
write(ids, stable_ids())
gen = os.path.join(target, "gen")
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
flat = os.path.join(target, "flat")
shutil.rmtree(flat, ignore_errors=True)
os.makedirs(flat)
overlays = []
# libraries first, the app's own res last: a later overlay wins
for i, res in enumerate(libs + [app_res]):
    out = os.path.join(flat, "%03d.zip" % i)
    r = subprocess.run(["aapt2", "compile", "--dir", res, "-o", out], capture_output=True, text=True)
    if r.returncode:
        sys.exit("aapt2 compile failed:\n" + r.stderr)
    overlays += ["-R", out]
apk = os.path.join(target, "app.ap_")
cmd = ["aapt2", "link", "--auto-add-overlay", "--no-version-vectors", "--java", gen,
       "--manifest", os.path.join(root, "src/main/AndroidManifest.xml"), "-I", FRAMEWORK, "-o", apk,
       "--stable-ids", ids, "--extra-packages", ":".join(packages + EXTRA)] + overlays
r = subprocess.run(cmd, capture_output=True, text=True)
if r.returncode:
    sys.exit("aapt2 link failed:\n" + r.stderr)
# the given R.java of the app stands in the sources; aapt's copy of it is left out
os.remove(os.path.join(gen, APP.replace(".", "/"), "R.java"))
# the library code reads X_android_lStar, which aapt could not make (see NEW_ATTRS): let it read
# the library's own lStar attribute of the same styleable instead
for dirpath, _, files in os.walk(gen):
    for n in files:
        p = os.path.join(dirpath, n)
        text = read(p)
        for a in NEW_ATTRS:
            text = re.sub(r'(public static final int (\w+)_%s\s*=\s*\d+;)' % a,
                          lambda m: m.group(1) + " public static final int %s_android_%s = %s_%s;"
                          % (m.group(2), a, m.group(2), a), text)
        write(p, text)
shutil.copytree(gen, src, dirs_exist_ok=True)
write(os.path.join(target, "test-classes/com/android/tools/test_config.properties"),
      "android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n"
      % (apk, os.path.join(root, "src/main/AndroidManifest.xml"), APP))
