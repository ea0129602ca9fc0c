# Stand-in for the OCR cloud service that HuaOCRSDK posts to: the posted image goes to Debian's tesseract.
# Usage: python3 stubs/ocr_server.py PORT   (X-Ak / X-Sk credentials are accepted unchecked)
import os
import subprocess
import sys
import tempfile
from http.server import BaseHTTPRequestHandler, HTTPServer


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        body = self.rfile.read(int(self.headers.get('Content-Length', 0)))
        with tempfile.NamedTemporaryFile(suffix='.jpg', delete=False) as f:
            f.write(body)
        try:
            r = subprocess.run(['tesseract', f.name, 'stdout', '-l', 'chi_sim+eng', '--psm', '6'],
                               capture_output=True)
        finally:
            os.unlink(f.name)
        if r.returncode == 0:
            lines = r.stdout.decode('utf-8', 'replace').splitlines()
            code, text = 200, '\n'.join(l.strip() for l in lines if l.strip())
        else:
            code, text = 500, r.stderr.decode('utf-8', 'replace')
        data = text.encode('utf-8')
        self.send_response(code)
        self.send_header('Content-Type', 'text/plain; charset=utf-8')
        self.send_header('Content-Length', str(len(data)))
        self.end_headers()
        self.wfile.write(data)


port = int(sys.argv[1])
server = HTTPServer(('127.0.0.1', port), Handler)
print('ocr_server listening on %d' % port, flush=True)
server.serve_forever()
