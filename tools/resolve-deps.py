#!/usr/bin/env python3
"""Flat, Gradle-like dependency closure of tools/roots.txt, printed as Maven <dependency> elements.

Usage: tools/resolve-deps.py tools/roots.txt > tools/deps-main.xml
POMs and version lists come only through mvn (one run per round), then are read from the local repo.
"""
import os, re, subprocess, sys, tempfile
import xml.etree.ElementTree as ET

REPO = os.environ.get('M2_REPO', os.path.expanduser('~/.m2/repository'))
# Provided by android-all (or the platform) at run time: never listed.
SKIP = {'org.json:json', 'com.google.android:android', 'com.google.android:annotations', 'xmlpull:xmlpull', 'xpp3:xpp3', 'net.sf.kxml:kxml2'}
KEEP_SCOPES = {'compile', 'runtime'}
NO_MATCH = '(,0.0.0.0.1)'  # a range that matches nothing: mvn fetches only the version list


def vkey(v):
    """Gradle's version order: numbers numerically; a qualifier sorts below the plain release."""
    special = {'dev': -1, 'rc': 1, 'snapshot': 2, 'final': 3, 'ga': 4, 'release': 5, 'sp': 6}
    key = []
    for p in re.findall(r'\d+|[A-Za-z]+', v):
        if p.isdigit():
            key.append((3, int(p), ''))
        else:
            key.append((1, special.get(p.lower(), 0), p))
    return key + [(2, 0, '')]  # end marker: above any qualifier, below any further number


def path(g, a, v=None, name=None):
    d = os.path.join(REPO, *g.split('.'), a)
    return d if v is None else os.path.join(d, v, name or f'{a}-{v}.pom')


def mvn_fetch(poms, lists):
    """Download the POMs (g, a, v) and the version lists of (g, a): one mvn run per round, since a
    pom may name each g:a only once."""
    todo = [(g, a, NO_MATCH) for g, a in lists] + list(poms)
    ex = '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>'
    while todo:
        batch, seen, rest = [], set(), []
        for g, a, v in todo:
            (rest if (g, a) in seen else batch).append((g, a, v))
            seen.add((g, a))
        todo = rest
        body = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                       f'<type>pom</type>{ex}</dependency>' for g, a, v in batch)
        with tempfile.TemporaryDirectory() as d:
            with open(os.path.join(d, 'pom.xml'), 'w') as f:
                f.write('<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>x</artifactId>'
                        f'<version>1</version><dependencies>{body}</dependencies></project>')
            print(f'mvn: {len(batch)} POMs / version lists', file=sys.stderr)
            subprocess.run(['mvn', '-q', '-B', f'-Dmaven.repo.local={REPO}', '-f', os.path.join(d, 'pom.xml'),
                            'dependency:resolve'],
                           stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)


served_cache = {}


def served(g, a):
    """Versions the registry serves for g:a (None: not fetched yet, []: not served)."""
    if (g, a) not in served_cache:
        f = os.path.join(path(g, a), 'maven-metadata-central.xml')
        if not os.path.exists(f):
            return None
        served_cache[(g, a)] = sorted(re.findall(r'<version>([^<]+)</version>', open(f).read()), key=vkey)
    return served_cache[(g, a)]


def xml(file):
    root = ET.parse(file).getroot()
    for e in root.iter():
        e.tag = e.tag.split('}')[-1]
    return root


def txt(e, tag, default=None):
    c = e.find(tag)
    return c.text.strip() if c is not None and c.text else default


models = {}


class Missing(Exception):
    pass


def model(g, a, v):
    """Effective POM enough for these libraries: packaging, properties, dependencyManagement, deps."""
    if (g, a, v) in models:
        return models[(g, a, v)]
    f = path(g, a, v)
    if not os.path.exists(f):
        raise Missing((g, a, v))
    root = xml(f)
    props, dm = {}, {}
    par = root.find('parent')
    if par is not None:
        pm = model(txt(par, 'groupId'), txt(par, 'artifactId'), txt(par, 'version'))
        props.update(pm['props'])
        dm.update(pm['dm'])
    pe = root.find('properties')
    props.update({e.tag: (e.text or '').strip() for e in (pe if pe is not None else [])})
    props.update({'project.groupId': g, 'groupId': g, 'project.artifactId': a, 'project.version': v, 'version': v})
    if par is not None:
        props.update({'project.parent.version': txt(par, 'version'), 'parent.version': txt(par, 'version'),
                      'project.parent.groupId': txt(par, 'groupId')})

    def interp(s):
        for _ in range(5):
            if s is None or '${' not in s:
                break
            s = re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s)
        return s

    def deps_of(e):
        keys = ('groupId', 'artifactId', 'version', 'scope', 'type', 'optional', 'classifier')
        return [{k: interp(txt(d, k)) for k in keys} for d in (e.findall('dependency') if e is not None else [])]

    for d in deps_of(root.find('dependencyManagement/dependencies')):
        key = (d['groupId'], d['artifactId'])
        if d['scope'] == 'import':
            dm.update(model(key[0], key[1], plain(d['version']))['dm'])
        else:
            dm[key] = d
    deps = []
    for d in deps_of(root.find('dependencies')):
        m = dm.get((d['groupId'], d['artifactId']), {})
        d['version'] = d['version'] or m.get('version')
        d['scope'] = d['scope'] or m.get('scope') or 'compile'
        deps.append(d)
    models[(g, a, v)] = {'packaging': interp(txt(root, 'packaging', 'jar')), 'props': props, 'dm': dm, 'deps': deps}
    return models[(g, a, v)]


def plain(v):
    """'[1.7.1]' -> '1.7.1'; a range -> its lower bound (or upper if open below)."""
    parts = [p for p in re.sub(r'[\[\]()\s]', '', v or '').split(',') if p]
    return parts[0] if parts else None


def read_roots(file):
    roots, forced = [], {}
    for line in open(file):
        line = line.split('#')[0].strip()
        if not line:
            continue
        g, a, v = line.split(':')
        if v.startswith('!'):
            v = forced[(g, a)] = v[1:]
        roots.append((g, a, v))
    return roots, forced


def main():
    roots, forced = read_roots(sys.argv[1])
    sel = {}  # (g, a) -> version; only ever raised, so the rounds converge
    failed = set()
    for _ in range(60):
        need_poms, need_lists = set(), set()
        req = {}
        for g, a, v in roots:
            req.setdefault((g, a), set()).add(v)
        # Walk the graph with the current selection, collecting requests and same-group constraints.
        reach, todo, cons = set(), [(g, a) for g, a, _ in roots], []
        while todo:
            ga = todo.pop()
            if ga in reach:
                continue
            reach.add(ga)
            v = sel.get(ga) or max(req[ga], key=vkey)
            try:
                m = model(ga[0], ga[1], v)
            except Missing as e:
                if e.args[0] not in failed:
                    need_poms.add(e.args[0])
                continue
            cons += [(k, d['version']) for k, d in m['dm'].items() if k[0] == ga[0] and d.get('version')]
            for d in m['deps']:
                if d['scope'] not in KEEP_SCOPES or d['optional'] == 'true' or d['type'] == 'test-jar':
                    continue
                dg, da, dv = d['groupId'], d['artifactId'], plain(d['version'])
                if f'{dg}:{da}' in SKIP or dv is None:
                    continue
                for suffix in ('-jvm', '-desktop'):
                    if da.endswith(suffix):
                        alt = da[:-len(suffix)] + '-android'
                        s = served(dg, alt)
                        if s is None:
                            need_lists.add((dg, alt))
                        elif s:
                            da = alt
                req.setdefault((dg, da), set()).add(dv)
                todo.append((dg, da))
        for k, v in cons:
            if k in reach:
                req[k].add(plain(v))
        # Select: forced, else highest requested, bumped to the next served version.
        changed = False
        for ga in reach:
            want = forced.get(ga) or max(req[ga], key=vkey)
            s = served(*ga)
            if s is None:
                need_lists.add(ga)
                need_poms.add((*ga, want))
                continue
            if ga not in forced and s and want not in s:
                up = [x for x in s if vkey(x) > vkey(want)]
                print(f'{ga[0]}:{ga[1]}: {want} not served, using {up[0] if up else s[-1]}', file=sys.stderr)
                want = up[0] if up else s[-1]
            if ga in forced or sel.get(ga) is None or vkey(want) > vkey(sel[ga]):
                if sel.get(ga) != want:
                    sel[ga], changed = want, True
        if not need_poms and not need_lists and not changed:
            break
        mvn_fetch(sorted(need_poms), sorted(need_lists))
        for ga in need_lists:
            served_cache.setdefault(ga, served(*ga) or [])  # no version list: not served
        for p in need_poms:
            s = served(p[0], p[1])
            if not os.path.exists(path(*p)) and (s is None or p[2] in s):
                failed.add(p)
                print(f'cannot fetch POM {":".join(p)}', file=sys.stderr)
    ex = '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>'
    for g, a in sorted(reach):
        v = sel.get((g, a))
        if v is None or (g, a, v) in failed:
            print(f'UNRESOLVED {g}:{a}', file=sys.stderr)
            continue
        pk = model(g, a, v)['packaging']
        if pk == 'pom':
            continue
        t = '<type>aar</type>' if pk == 'aar' else ''
        print(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{t}'
              f'<scope>compile</scope>{ex}</dependency>')


if __name__ == '__main__':
    main()
