-- Schema of the krs_ti database that dao.dao_2 queries, with a few sample rows.
CREATE DATABASE IF NOT EXISTS krs_ti;
USE krs_ti;

DROP TABLE IF EXISTS usermakul, matakuliah, user;

CREATE TABLE user (
    NPM VARCHAR(20),
    Nama VARCHAR(100),
    status VARCHAR(20)
);

-- Column order matters: ShowMakul, ShowMakulbySemester and SearchMakul read SELECT * by position.
CREATE TABLE matakuliah (
    kode_makul VARCHAR(20),
    mata_kuliah VARCHAR(100),
    jumlah_sks INT,
    semester INT
);

CREATE TABLE usermakul (
    NPM VARCHAR(20),
    kode_makul VARCHAR(20),
    PRIMARY KEY (NPM, kode_makul)
);

-- NPM: digits 1-2 the entry year, digits 3-4 the study programme (06, 14 or 16).
INSERT INTO user (NPM, Nama, status) VALUES
    ('admin', 'Admin', 'admin'),
    ('1406001', 'Andi', 'mahasiswa'),
    ('1706002', 'Dewi', 'mahasiswa'),
    ('1514001', 'Budi', 'mahasiswa'),
    ('1616001', 'Citra', 'mahasiswa');

INSERT INTO matakuliah (kode_makul, mata_kuliah, jumlah_sks, semester) VALUES
    ('IF101', 'Algoritma', 3, 1),
    ('IF102', 'Basis Data', 3, 1),
    ('IF201', 'Jaringan Komputer', 2, 2),
    ('IF202', 'Pemrograman Web', 4, 2);

INSERT INTO usermakul (NPM, kode_makul) VALUES
    ('1406001', 'IF101'),
    ('1406001', 'IF102'),
    ('1514001', 'IF101'),
    ('1616001', 'IF201');
