#!/usr/bin/env bash
# Starts the course server stand-in (CourseServer.java) on 127.0.0.1:443 unless it already runs,
# making its key first when it is missing, and waits until it answers.
cd "$(dirname "$0")"
[ -f server.p12 ] || keytool -genkeypair -alias learn-portal -keyalg RSA -validity 3650 \
    -dname CN=learn-portal.example -ext SAN=dns:learn-portal.example \
    -keystore server.p12 -storetype PKCS12 -storepass changeit -keypass changeit || exit 1
up() { (exec 3<>/dev/tcp/127.0.0.1/443) 2>/dev/null; }
up || nohup java CourseServer.java courses.tsv server.p12 changeit > server.log 2>&1 &
for i in $(seq 100); do up && exit 0; sleep 0.3; done
echo "the course server stand-in did not start: see stubs/server.log" >&2
exit 1
