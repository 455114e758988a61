#!/usr/bin/env python3
"""Makes every R class and the compiled resources with Debian's aapt (aapt 1), from src/main/res
and the AARs' res folders, and writes the file through which Robolectric finds them.

usage: aapt.py <root> <aar folder> <build folder>
"""
import os
import re
import shutil
import subprocess
import sys

root, aars, build = sys.argv[1:4]
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
# R packages the app's own code imports, beside the manifest's package
OWN = ['com.gallalor.common', 'com.gallalor.splash', 'com.gallalor.feed', 'com.gallalor.library.tool',
       'com.gallalor.mvvm', 'com.gallalor.tool', 'com.gallalor.verify', 'com.gallalor.joke']

ID = re.compile(r'<id\s+name="([^"]+)"\s*/>')
STYLEABLE = re.compile(r'<declare-styleable\b.*?</declare-styleable>', re.S)
ATTR = re.compile(r'<attr\b[^>]*?name="([^"]+)"[^>]*?(/>|>.*?</attr>)', re.S)


def rewrite_values(text):
    """aapt 1 reads neither <id name=".."/> nor an android: attr that repeats its format."""
    text = ID.sub(r'<item type="id" name="\1"/>', text)

    def styleable(m):
        seen = set()

        def attr(a):
            name = a.group(1)
            if name in seen:
                return ''
            seen.add(name)
            if name.startswith('android:'):
                return re.sub(r'\sformat="[^"]*"', '', a.group(0))
            return a.group(0)
        return ATTR.sub(attr, m.group(0))
    return STYLEABLE.sub(styleable, text)


def copy_res(src, dst):
    for folder, _, files in os.walk(src):
        out = os.path.join(dst, os.path.relpath(folder, src))
        os.makedirs(out, exist_ok=True)
        kind = os.path.basename(folder)
        for name in files:
            path = os.path.join(folder, name)
            if not name.endswith('.xml'):
                shutil.copy(path, out)
                continue
            with open(path, encoding='utf-8') as f:
                text = f.read()
            if kind.startswith('values'):
                text = rewrite_values(text)
            elif kind.startswith('layout'):
                text = text.replace('"@id/', '"@+id/')
            with open(os.path.join(out, name), 'w', encoding='utf-8') as f:
                f.write(text)


packages, res_dirs = list(OWN), []
lib_res = os.path.join(build, 'aar-res')
shutil.rmtree(lib_res, ignore_errors=True)
for lib in sorted(os.listdir(aars)):
    folder = os.path.join(aars, lib)
    manifest = os.path.join(folder, 'AndroidManifest.xml')
    if not os.path.isdir(folder) or not os.path.exists(manifest):
        continue
    with open(manifest, encoding='utf-8') as f:
        packages.append(re.search(r'package="([^"]+)"', f.read()).group(1))
    if os.path.isdir(os.path.join(folder, 'res')):
        copy_res(os.path.join(folder, 'res'), os.path.join(lib_res, lib))
        res_dirs.append(os.path.join(lib_res, lib))

gen = os.path.join(build, 'generated-sources', 'r')
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
apk = os.path.join(build, 'resources.ap_')
assets = os.path.join(root, 'src', 'main', 'assets')
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', os.path.join(root, 'src', 'main', 'AndroidManifest.xml'),
       '-I', FRAMEWORK, '-J', gen, '-F', apk, '-S', os.path.join(root, 'src', 'main', 'res')]
for d in res_dirs:
    cmd += ['-S', d]
if os.path.isdir(assets):
    cmd += ['-A', assets]
cmd += ['--extra-packages', ':'.join(sorted(set(packages)))]
subprocess.run(cmd, check=True)

config = os.path.join(build, 'test-classes', 'com', 'android', 'tools')
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, 'test_config.properties'), 'w') as f:
    f.write('android_resource_apk=%s\n' % apk)
    f.write('android_merged_manifest=%s\n' % os.path.join(root, 'src', 'main', 'AndroidManifest.xml'))
    f.write('android_merged_assets=%s\n' % assets)
    f.write('android_custom_package=com.gallalor.app\n')
