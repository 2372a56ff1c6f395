#!/usr/bin/env python3
"""Finds the files of src/main/java and stubs/java that compile, by leaving out every file with an error
until none is left, then the tests that compile against them.
Usage: python3 tools/excludes.py [--write | --pom=FILE] [build_dir]
(from the repo root, after `mvn generate-sources` made R and unpacked the AARs into build_dir).
--write puts the <excludes> and <testExcludes> into pom.xml (--pom=FILE into another file). Prints the
number of files left out; /tmp/reasons-<build_dir>.tsv gives the first error of each."""
import os, re, subprocess, sys, glob, tempfile, zipfile
write = '--write' in sys.argv or any(a.startswith('--pom=') for a in sys.argv)
out_pom = next((a[6:] for a in sys.argv if a.startswith('--pom=')), 'pom.xml')
args = [a for a in sys.argv[1:] if not a.startswith('--')]
bd = args[0] if args else 'target'
root = os.getcwd()
cpf = os.path.join(tempfile.gettempdir(), 'cp.txt')
if not os.path.exists(cpf):
    subprocess.run(['mvn', '-q', 'dependency:build-classpath', '-Dmdep.outputFile=' + cpf], check=True)
jars = [p for p in open(cpf).read().strip().split(':') if p.endswith('.jar')]
aarcls = os.path.join(tempfile.gettempdir(), 'aarclasses-' + bd.replace('/', '_'))
if not os.path.isdir(aarcls):
    os.makedirs(aarcls)
    for cj in glob.glob(f'{bd}/aar/*/classes.jar'):
        with zipfile.ZipFile(cj) as z:
            z.extractall(aarcls)
cp = ':'.join(jars + [aarcls])
main = sorted(glob.glob('src/main/java/**/*.java', recursive=True) + glob.glob('stubs/java/**/*.java', recursive=True))
other = sorted(glob.glob(f'{bd}/generated-sources/r/**/*.java', recursive=True))
excl = set()
reasons = {}
out = tempfile.mkdtemp()
it = 0
while True:
    it += 1
    srcs = [f for f in main if f not in excl] + other
    with open(out + '/args', 'w') as fh:
        fh.write('\n'.join(srcs))
    r = subprocess.run(['javac', '-nowarn', '-encoding', 'UTF-8', '-source', '11', '-target', '11', '-Xmaxerrs', '1000000',
                        '-cp', cp, '-d', out + '/cls', '@' + out + '/args'], capture_output=True, text=True)
    bad = set()
    for m in re.finditer(r'^(\S+\.java):\d+: error: (.*)\n((?:(?!\S+\.java:\d+: ).*\n){0,4})', r.stdout + r.stderr, re.M):
        p = os.path.relpath(m.group(1), root)
        if p not in bad and p not in reasons:
            sym = re.search(r'symbol:\s+(.*)', m.group(3))
            reasons[p] = (m.group(2) + ((': ' + sym.group(1)) if sym else '')).strip()
        bad.add(p)
    badmain = {p for p in bad if p.startswith('src/main/java/') or p.startswith('stubs/java/')}
    if bad - badmain:
        print('errors outside src/main/java:', sorted(bad - badmain)[:20])
        print((r.stdout + r.stderr)[:5000])
        sys.exit(1)
    print(f'iteration {it}: {len(badmain)} more files fail', file=sys.stderr)
    if not badmain:
        break
    excl |= badmain
print(len(excl), 'left out of', len(main))
tests = sorted(glob.glob('src/test/java/**/*.java', recursive=True))
texcl = set()
while tests:
    srcs = [f for f in tests if f not in texcl]
    if not srcs:
        break
    r = subprocess.run(['javac', '-nowarn', '-encoding', 'UTF-8', '-source', '11', '-target', '11', '-Xmaxerrs', '1000000',
                        '-cp', cp + ':' + out + '/cls', '-d', out + '/tcls'] + srcs
                       + [f for f in glob.glob('stubs/*/java/**/*.java', recursive=True) if not f.startswith('stubs/java/')], capture_output=True, text=True)
    bad = {os.path.relpath(m.group(1), root) for m in re.finditer(r'^(\S+\.java):\d+: error', r.stdout + r.stderr, re.M)}
    if not bad:
        break
    texcl |= bad
print(len(texcl), 'tests left out:', sorted(texcl))
open('/tmp/excludes.txt', 'w').write('\n'.join(sorted(excl)))
open('/tmp/reasons-' + bd.replace('/', '_') + '.tsv', 'w').write(''.join(f'{p}\t{reasons.get(p, "")}\n' for p in sorted(excl)))
if write:
    pom = open('pom.xml').read()
    rel = sorted(p.split('/java/', 1)[1] for p in excl)
    lines = ''.join(f'            <exclude>{p}</exclude>\n' for p in rel)
    pom = re.sub(r'<excludes>.*?</excludes>', '<excludes>\n' + lines + '          </excludes>', pom, flags=re.S)
    tl = ''.join(f'            <testExclude>{p[len("src/test/java/"):]}</testExclude>\n' for p in sorted(texcl))
    pom = re.sub(r'<testExcludes>.*?</testExcludes>', '<testExcludes>\n' + tl + '          </testExcludes>', pom, flags=re.S)
    open(out_pom, 'w').write(pom)
