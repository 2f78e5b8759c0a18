#!/usr/bin/env python3
"""Stand-in for the app's servers (the fan-club API, the version check, the ticket, shop and AR APIs).

The real hosts are fictional; a setting points each base URL at http://127.0.0.1:<port>/<host-name>/.
A request for /<host-name>/<path> is answered from data/<host-name>/<path>.json (or .html, .png, ...,
served as they are). From the request's own input:
- a JSON list (the file itself, or a list under a key of the file's object) is filtered by the
  query's category_id (items whose "category_id", a value or a list, lacks it drop out) and cut
  into pages by page (1-based) and limit (or per_page);
- "{{param}}" in a file is replaced by that query or form parameter of the request, and "{{host}}"
  by the request's Host header (so a data file can link to files on this server);
- a file <path>.<param>=<value>.json answers instead when the request's parameter has that value
  (a missing or empty one matches an empty value);
- a POST with no data file answers {"status": 1} with the posted JSON or form echoed under "request";
- a file named <path>[.<param>=<value>].keep.<ext> answers like the same name without ".keep", and the
  parameters of its request are kept for its session (its uuid parameter): later requests of that
  session match files and fill "{{param}}" with them too (their own parameters first), e.g. a ticket
  one request receives is in the session's later list.
Usage: server.py [port]   (default 8765; prints "ready <port>" when it listens)
"""
import json, os, sys, urllib.parse
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

DATA = os.path.join(os.path.dirname(os.path.abspath(__file__)), "data")
TYPES = {".json": "application/json", ".html": "text/html; charset=utf-8", ".png": "image/png",
         ".jpg": "image/jpeg", ".mp4": "video/mp4", ".pdf": "application/pdf", ".txt": "text/plain"}
TYPES[".wav"] = "audio/wav"  # a short sound stands in for a movie
KEPT = {}  # per session (uuid): the parameters of its requests answered from ".keep" files


class Handler(BaseHTTPRequestHandler):
    def answer(self, params, body=None):
        params = {"host": self.headers.get("Host", ""), **KEPT.get(params.get("uuid"), {}), **params}
        path = os.path.normpath(urllib.parse.urlparse(self.path).path).lstrip("/")
        base = os.path.join(DATA, path)
        if not os.path.abspath(base).startswith(DATA):
            return self.send(404, b"", "text/plain")
        folder, name = os.path.split(base)
        for f in sorted(os.listdir(folder)) if os.path.isdir(folder) else []:
            key, _, ext = f[len(name) + 1:].rpartition(".") if f.startswith(name + ".") else ("", "", "")
            k, eq, v = key.partition("=")
            v, keep = (v[:-5], True) if v.endswith(".keep") else (v, False)
            if eq and params.get(k, "") == v and "." + ext in TYPES:
                self.keep(keep, params)
                return self.send(200, self.render(os.path.join(folder, f), "." + ext, params), TYPES["." + ext])
        for ext, kind in TYPES.items():
            for f in (base + ext, base if base.endswith(ext) else None, base + ".keep" + ext):
                if f and os.path.isfile(f):
                    self.keep(f.endswith(".keep" + ext), params)
                    return self.send(200, self.render(f, ext, params), kind)
        if self.command == "POST":
            return self.send(200, json.dumps({"status": 1, "request": body}).encode(), TYPES[".json"])
        self.send(404, b'{"status": 0}', TYPES[".json"])

    def keep(self, keep, params):
        if keep:
            KEPT.setdefault(params.get("uuid"), {}).update({k: v for k, v in params.items() if k != "host"})

    def render(self, f, ext, params):
        data = open(f, "rb").read()
        if ext not in (".json", ".html", ".txt"):
            return data
        text = data.decode("utf-8")
        for k, v in params.items():
            text = text.replace("{{%s}}" % k, v)
        if ext != ".json":
            return text.encode()
        value = json.loads(text)
        if isinstance(value, dict):
            value = {k: self.select(v, params) if isinstance(v, list) else v for k, v in value.items()}
        return json.dumps(self.select(value, params), ensure_ascii=False).encode()

    def select(self, value, params):
        if not isinstance(value, list):
            return value
        cat = params.get("category_id")
        if cat:
            def has(i):
                c = i.get("category_id", cat) if isinstance(i, dict) else cat
                return cat in [str(x) for x in c] if isinstance(c, list) else str(c) == cat
            value = [i for i in value if has(i)]
        limit = params.get("limit") or params.get("per_page") or ""
        if limit.isdigit():
            limit, page = int(limit), int(params.get("page") or 1)
            value = value[(page - 1) * limit: page * limit]
        return value

    def send(self, code, body, kind):
        self.send_response(code)
        self.send_header("Content-Type", kind)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def do_GET(self):
        q = urllib.parse.parse_qs(urllib.parse.urlparse(self.path).query)
        self.answer({k: v[0] for k, v in q.items()})

    def do_POST(self):
        raw = self.rfile.read(int(self.headers.get("Content-Length") or 0)).decode("utf-8", "replace")
        q = urllib.parse.parse_qs(urllib.parse.urlparse(self.path).query)
        params = {k: v[0] for k, v in q.items()}
        try:
            body = json.loads(raw) if raw.strip().startswith(("{", "[")) else None
        except ValueError:
            body = None
        if body is None:
            body = {k: v[0] for k, v in urllib.parse.parse_qs(raw).items()}
        if isinstance(body, dict):
            params.update({k: str(v) for k, v in body.items()})
        self.answer(params, body)

    def log_message(self, fmt, *args):
        sys.stderr.write("stub: " + fmt % args + "\n")


if __name__ == "__main__":
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 8765
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    print("ready", port, flush=True)
    server.serve_forever()
