#!/usr/bin/env python3
"""Build step run by Maven in generate-sources: unpacks the AARs that Maven resolved, runs Debian's
aapt for the app's R, the libraries' R classes and the resource APK that Robolectric loads."""
import os
import re
import subprocess
import zipfile

base = "."
target = os.path.join(base, "target")


def aars(name):
    with open(os.path.join(target, name)) as handle:
        return [p for p in handle.read().strip().split(os.pathsep) if p]


def unpack_classes(aar, out):
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == "classes.jar":
                with zipfile.ZipFile(z.open(name)) as jar:
                    for entry in jar.namelist():
                        if entry.endswith(".class"):
                            jar.extract(entry, out)


def fix_values(text):
    text = re.sub(r"<id name=", '<item type="id" name=', text)
    return re.sub(r'<attr format="[^"]*" (name="android:[^"]*")', r"<attr \1", text)


main = aars("aar-main.txt")
test = [a for a in aars("aar-test.txt") if a not in main]
for aar in main:
    unpack_classes(aar, os.path.join(target, "classes"))
for aar in test:
    unpack_classes(aar, os.path.join(target, "test-classes"))

res_dirs, packages = [], {}
for index, aar in enumerate(main):
    out = os.path.join(target, "aar-res", str(index))
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        package = re.search(r'package="([^"]+)"', z.read("AndroidManifest.xml").decode()).group(1)
        symbols = {tuple(line.split()[1:3]) for line in z.read("R.txt").decode().splitlines() if line}
        packages.setdefault(package, set()).update(symbols)
        for name in names:
            if name.startswith("res/") and not name.endswith("/"):
                data = z.read(name)
                if name.startswith("res/values") and name.endswith(".xml"):
                    data = fix_values(data.decode()).encode()
                path = os.path.join(out, name)
                os.makedirs(os.path.dirname(path), exist_ok=True)
                with open(path, "wb") as handle:
                    handle.write(data)
    if os.path.isdir(os.path.join(out, "res")):
        res_dirs.append(os.path.join(out, "res"))

# aapt1 wants every @id/x declared before it is named: declare each one in a values file.
app_res = os.path.join(base, "src/main/res")
used = set()
for root in [app_res] + res_dirs:
    for folder, _, files in os.walk(root):
        for file in files:
            if file.endswith(".xml"):
                text = open(os.path.join(folder, file), encoding="utf-8").read()
                used.update(re.findall(r"@id/([\w.]+)(?![\w.:])", text))
ids = os.path.join(target, "ids/res/values")
os.makedirs(ids, exist_ok=True)
with open(os.path.join(ids, "ids.xml"), "w") as handle:
    handle.write("<resources>\n%s</resources>\n" % "".join(
        '<item type="id" name="%s"/>\n' % name for name in sorted(used)))

gen = os.path.join(target, "generated-sources/r")
symbols_dir = os.path.join(target, "r-symbols")
os.makedirs(gen, exist_ok=True)
os.makedirs(symbols_dir, exist_ok=True)
command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(base, "src/main/AndroidManifest.xml"),
           "-I", "/usr/share/android-framework-res/framework-res.apk",
           "-S", app_res, "-S", os.path.dirname(ids)]
for folder in res_dirs:
    command += ["-S", folder]
command += ["-J", gen, "--output-text-symbols", symbols_dir, "-F", os.path.join(target, "resources.ap_")]
subprocess.run(command, check=True)

# One R class per library package, with the final ids from the app's own R.txt.
final = {}
for line in open(os.path.join(symbols_dir, "R.txt")):
    kind, rtype, name, value = line.rstrip("\n").split(" ", 3)
    final[(rtype, name)] = (kind, value)
for package, symbols in packages.items():
    by_type = {}
    for rtype, name in sorted(symbols):
        if (rtype, name) in final:
            by_type.setdefault(rtype, []).append((name, final[(rtype, name)]))
    body = []
    for rtype, entries in by_type.items():
        body.append("  public static final class %s {" % rtype)
        for name, (kind, value) in entries:
            body.append("    public static %s %s = %s;" % (kind, name, value))
        body.append("  }")
    folder = os.path.join(gen, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "R.java"), "w") as handle:
        handle.write("package %s;\n\npublic final class R {\n%s\n}\n" % (package, "\n".join(body)))
