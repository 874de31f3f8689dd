#!/usr/bin/env python3
# Stand-in for the news API server (FeedServices) and the Remote Config values, serving data.json on 127.0.0.1.
import json
import os
import struct
import sys
import zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlsplit

DATA_FILE = os.path.join(os.path.dirname(os.path.abspath(__file__)), "data.json")
API = "/api/1.0/"


def load_data(base):
    """The data file, with {base} in its strings pointing at this server."""
    with open(DATA_FILE, encoding="utf-8") as f:
        return json.loads(f.read().replace("{base}", base))


def png(name):
    """A tiny solid PNG whose colour follows the name."""
    rgb = bytes((zlib.crc32(name.encode()) >> s) & 0xFF for s in (16, 8, 0))
    def chunk(kind, body):
        return struct.pack(">I", len(body)) + kind + body + struct.pack(">I", zlib.crc32(kind + body))
    rows = b"".join(b"\x00" + rgb * 16 for _ in range(16))
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", 16, 16, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(rows)) + chunk(b"IEND", b""))


def public(item):
    """The item as the API sends it: without the server's own keys (those starting with _)."""
    return {k: v for k, v in item.items() if not k.startswith("_")}


def newest_first(items):
    return sorted(items, key=lambda item: int(item["created"]), reverse=True)


def page_of(items, query, default_size=10):
    page = int(query.get("page", ["0"])[0])
    size = int(query.get("page_size", [str(default_size)])[0])
    if page < 0 or size < 1:
        raise ValueError("page must be >= 0 and page_size >= 1")
    start = page * (size - 1)  # a later page begins with the last item of the page before it
    return [public(item) for item in items[start:start + size]]


def matches(item, keywords, fields):
    words = keywords.lower()
    return any(words in (item.get(field) or "").lower() for field in fields)


SEARCH_FIELDS = {"article": ("title", "body"), "video": ("title", "field_video_caption"),
                 "image": ("title", "field_image_caption")}
LISTS = {"article": "articles", "video": "videos", "image": "images"}


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"

    def log_message(self, fmt, *args):
        if os.environ.get("FEED_SERVER_LOG"):
            sys.stderr.write("feed-server: " + fmt % args + "\n")

    def send(self, status, body, content_type="application/json; charset=utf-8"):
        if not isinstance(body, bytes):
            body = json.dumps(body, ensure_ascii=False).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def do_GET(self):
        self.dispatch("GET")

    def do_POST(self):
        length = int(self.headers.get("Content-Length") or 0)
        if length:
            self.rfile.read(length)
        self.dispatch("POST")

    def dispatch(self, method):
        url = urlsplit(self.path)
        query = parse_qs(url.query)
        parts = [p for p in url.path.split("/") if p]
        try:
            result = self.route(method, url.path, parts, query)
        except (ValueError, KeyError) as e:
            result = (400, {"error": str(e)})
        if result is None:
            result = (404, {"error": "not found: " + url.path})
        self.send(*result)

    def route(self, method, path, parts, query):
        data = self.server.data
        if method == "GET" and path == "/remote-config":
            return 200, data["remote_config"]
        if method == "GET" and len(parts) == 2 and parts[0] == "img" and parts[1].endswith(".png"):
            return 200, png(parts[1]), "image/png"
        if method == "GET" and len(parts) == 2 and parts[0] == "page":  # the Remote Config page URLs
            return 200, ("<html><body><h1>%s</h1></body></html>" % parts[1]).encode(), "text/html; charset=utf-8"
        if not path.startswith(API):
            return None
        parts = parts[2:]
        articles = newest_first(data["articles"])
        if method == "POST":
            if len(parts) != 2 or parts[0] != "search" or parts[1] not in LISTS:
                return None
            keywords = query.get("keywords", [""])[0]
            found = [i for i in newest_first(data[LISTS[parts[1]]]) if matches(i, keywords, SEARCH_FIELDS[parts[1]])]
            return 200, page_of(found, query)
        if len(parts) == 2 and parts[0] in ("topic", "collection"):
            in_topic = [a for a in articles if a["field_article_topic"]["tid"] == parts[1]]
            return 200, page_of(in_topic, query)
        if parts == ["article"]:
            return 200, page_of(articles, query)
        if len(parts) == 2 and parts[0] == "article":
            found = [public(a) for a in articles if a["nid"] == parts[1]]
            return (200, found[0]) if found else None
        if parts == ["popular"]:
            limit = int(query.get("limit", ["10"])[0])
            ranked = sorted(articles, key=lambda a: a.get("_views", 0), reverse=True)
            return 200, [public(a) for a in ranked[:limit]]
        if parts == ["video"]:
            return 200, page_of(newest_first(data["videos"]), query)
        if parts == ["image"]:
            images = newest_first(data["images"])
            tags = query.get("tags", [""])[0].lower()
            if tags:
                images = [i for i in images if any(t["name"].lower() == tags for t in i.get("field_tags") or [])]
            return 200, page_of(images, query)
        return None


def main():
    port = int(sys.argv[1]) if len(sys.argv) > 1 else 0
    server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
    server.daemon_threads = True
    port = server.server_address[1]
    server.data = load_data("http://127.0.0.1:%d" % port)
    print("PORT %d" % port, flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
