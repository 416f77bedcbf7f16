#!/usr/bin/env python3
"""Prepares the Android parts of the Maven build (called by pom.xml).

1. Copies src/main/java into target/src-in, leaving out the files named in
   excluded-sources.txt (the one list of sources that are not in the build yet).
2. Unpacks each AAR's classes.jar (and libs/*.jar) into target/classes, or
   target/test-classes for test-only AARs, and gathers the AARs' res/ folders.
3. Runs aapt over src/main/res and those folders: R.java for the app and every
   library package, and target/resources.ap_ with the manifest for Robolectric.
"""
import os, re, shutil, subprocess, sys, zipfile

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
target = os.path.join(root, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def sync_sources():
    src = os.path.join(root, 'src', 'main', 'java')
    dst = os.path.join(target, 'src-in')
    listed = os.path.join(root, 'excluded-sources.txt')
    excluded = set()
    if os.path.exists(listed):
        for line in open(listed, encoding='utf-8'):
            line = line.split('#', 1)[0].strip()
            if line:
                excluded.add(line)
    wanted = set()
    for d, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), src)
            if rel in excluded or not f.endswith(('.kt', '.java')):
                continue
            wanted.add(rel)
            s, t = os.path.join(src, rel), os.path.join(dst, rel)
            if not os.path.exists(t) or os.path.getmtime(t) != os.path.getmtime(s) \
                    or os.path.getsize(t) != os.path.getsize(s):
                os.makedirs(os.path.dirname(t), exist_ok=True)
                shutil.copy2(s, t)
    for d, _, files in os.walk(dst):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), dst)
            if rel not in wanted:
                os.remove(os.path.join(d, f))


def unpack_jar(data, out, services, classes=True):
    with zipfile.ZipFile(data) as z:
        for info in z.infolist():
            name = info.filename
            if info.is_dir() or name == 'META-INF/MANIFEST.MF':
                continue
            if name.startswith('META-INF/services/'):
                services.setdefault(name, []).append(z.read(name).decode())
                continue
            if not classes:
                continue
            path = os.path.join(out, name)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, 'wb') as f:
                f.write(z.read(name))


def unpack_aars(aars, out, resdirs, packages):
    services = {}
    for aar in aars:
        name = os.path.basename(aar)[:-4]
        adir = os.path.join(target, 'aar', name)
        stamp = os.path.join(adir, '.stamp')
        fresh = not os.path.exists(stamp) or os.path.getmtime(stamp) < os.path.getmtime(aar)
        with zipfile.ZipFile(aar) as z:
            if fresh:
                shutil.rmtree(adir, ignore_errors=True)
                os.makedirs(adir)
                z.extractall(adir)
            manifest = z.read('AndroidManifest.xml').decode()
        m = re.search(r'package="([^"]+)"', manifest)
        if m:
            packages.append(m.group(1))
        jars = [os.path.join(adir, 'classes.jar')]
        libs = os.path.join(adir, 'libs')
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith('.jar')]
        marker = os.path.join(out, '.unpacked', name)
        classes = fresh or not os.path.exists(marker)
        for j in jars:
            if os.path.exists(j):
                unpack_jar(j, out, services, classes)
        os.makedirs(os.path.dirname(marker), exist_ok=True)
        open(marker, 'w').close()
        res = os.path.join(adir, 'res')
        if os.path.isdir(res):
            if fresh:
                clean_res(res)
            resdirs.append(res)
        open(stamp, 'w').close()
    for name, texts in services.items():
        path = os.path.join(out, name)
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, 'w') as f:
            f.write('\n'.join(t.strip() for t in texts) + '\n')


# Attributes newer than Debian's framework-res.apk (Android 10), which aapt can't link.
NEW_ATTRS = re.compile(r'\s(android:)?(lStar|fontVariationSettings|ttcIndex|windowSplashScreen\w*|'
                       r'dialogCornerRadius|fontProviderSystemFontFamily|queryAdvancedLayoutHints)="[^"]*"')
NEW_ITEMS = re.compile(r'\s*<item name="android:(lStar|windowSplashScreen\w*|windowLayoutInDisplayCutoutMode|'
                       r'dialogCornerRadius|fontVariationSettings|ttcIndex|textLocale|enforce\w+)">[^<]*</item>')


def clean_res(res):
    for d, _, files in os.walk(res):
        v = re.search(r'-v(\d+)', os.path.basename(d))
        if v and int(v.group(1)) > 29:
            shutil.rmtree(d)
            continue
        for f in files:
            if not f.endswith('.xml'):
                continue
            p = os.path.join(d, f)
            text = open(p, encoding='utf-8').read()
            new = NEW_ITEMS.sub('', NEW_ATTRS.sub('', text))
            new = re.sub(r'<attr name="android:(lStar|fontVariationSettings|ttcIndex|queryAdvancedLayoutHints)"\s*/>', '', new)
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item name="\1" type="id"/>', new)
            if new != text:
                open(p, 'w', encoding='utf-8').write(new)


def run_aapt(resdirs, packages):
    gen = os.path.join(target, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    manifest = os.path.join(root, 'src', 'main', 'AndroidManifest.xml')
    own = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
    extra = sorted(set(p for p in packages if p != own) | {'ir.melmevik'})
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest, '-I', FRAMEWORK, '-J', gen,
           '-F', os.path.join(target, 'resources.ap_'),
           '--extra-packages', ':'.join(extra)]
    assets = os.path.join(root, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    for r in [os.path.join(root, 'src', 'main', 'res')] + resdirs:
        cmd += ['-S', r]
    subprocess.run(cmd, check=True)
    conf = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(conf, exist_ok=True)
    with open(os.path.join(conf, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % manifest)
        f.write('android_resource_apk=%s\n' % os.path.join(target, 'resources.ap_'))
        f.write('android_custom_package=%s\n' % own)


def main():
    def aars(listing):
        text = open(os.path.join(target, listing)).read().strip()
        return [p for p in text.split(os.pathsep) if p.endswith('.aar')]
    main_aars = aars('classpath-main.txt')
    test_aars = [a for a in aars('classpath-test.txt') if a not in main_aars]
    sync_sources()
    resdirs, packages = [], []
    unpack_aars(main_aars, os.path.join(target, 'classes'), resdirs, packages)
    unpack_aars(test_aars, os.path.join(target, 'test-classes'), [], [])
    run_aapt(resdirs, packages)


if __name__ == '__main__':
    main()
