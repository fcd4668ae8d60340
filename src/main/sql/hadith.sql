-- The bundled database: the build runs this with sqlite3 and zips the file as assets/hadith.zip,
-- which splash unpacks to hadith.mp3. The rows are the project's own short sample text, not the
-- collections themselves: every hadith number of both collections has a row.
-- The *_meezan and tbookname columns hold the titles in the legacy font encoding
-- (uniconvert.UnicodeToMeezan).

CREATE TABLE db_info(version INTEGER);
INSERT INTO db_info VALUES (31);

CREATE TABLE bukhari_head(book INTEGER, sno INTEGER, booktitle TEXT, booktitle_meezan TEXT);
INSERT INTO bukhari_head VALUES
 (1, 1, 'இறைச்செய்தியின் ஆரம்பம்', ',iwr;nra;jpapd; Muk;gk;'),
 (2, 8, 'இறைநம்பிக்கை', ',iwek;gpf;if'),
 (3, 59, 'கல்வி', 'fy;tp'),
 (4, 135, 'தூய்மை', 'J}a;ik'),
 (5, 348, 'தொழுகை', 'njhOif'),
 (6, 1395, 'தர்மம்', 'ju;kk;'),
 (7, 1513, 'ஹஜ்', '`[;'),
 (8, 2047, 'வியாபாரம்', 'tpahghuk;'),
 (9, 2782, 'போர்', 'Nghu;'),
 (10, 5970, 'நற்பண்புகள்', 'ew;gz;Gfs;');

CREATE TABLE muslim_head(book INTEGER, hadithno INTEGER, bookname TEXT, tbookname TEXT);
INSERT INTO muslim_head VALUES
 (1, 1, 'இறைநம்பிக்கை', ',iwek;gpf;if'),
 (2, 380, 'தூய்மை', 'J}a;ik'),
 (3, 600, 'தொழுகை', 'njhOif'),
 (4, 1900, 'நோன்பு', 'Nehd;G'),
 (5, 2200, 'ஹஜ்', '`[;'),
 (6, 2700, 'திருமணம்', 'jpUkzk;'),
 (7, 3000, 'வியாபாரம்', 'tpahghuk;'),
 (8, 3700, 'அறப்போர்', 'mwg;Nghu;'),
 (9, 4700, 'நற்பண்புகள்', 'ew;gz;Gfs;'),
 (10, 5400, 'மறுமை', 'kWik');

-- Book titles stand on a book's first row only, a lesson heading on every fifth row, the extra
-- numbers sno1 and sno2 on every twentieth and fortieth row. தர்மம் and கல்வி occur in Bukhari only,
-- நோன்பு in Muslim only; தொழுகை and அறிவிக்கப்பட்டது in both, மழை on a few rows of each.
CREATE TABLE bukhari(sno INTEGER PRIMARY KEY, book INTEGER, booktitle TEXT, lessionheading TEXT,
 content TEXT, sno1 INTEGER, sno2 INTEGER, arabic TEXT, liked INTEGER);
WITH RECURSIVE n(x) AS (SELECT 1 UNION ALL SELECT x + 1 FROM n WHERE x < 7563)
INSERT INTO bukhari
SELECT x, h.book, CASE WHEN h.sno = x THEN h.booktitle END,
 CASE WHEN x % 5 = 1 THEN 'பாடம் ' || ((x + 4) / 5) END,
 CASE
  WHEN x % 1000 = 999 THEN 'நபி (ஸல்) அவர்கள் மழை வேண்டிப் பிரார்த்தனை செய்தார்கள்.'
  WHEN x % 4 = 0 THEN 'நபி (ஸல்) அவர்கள் தொழுகை குறித்துக் கூறினார்கள்: செயல்கள் எண்ணங்களைப் பொறுத்தே அமைகின்றன.'
  WHEN x % 4 = 1 THEN 'அல்லாஹ்வின் தூதர் (ஸல்) அவர்கள் தர்மம் செய்யுமாறு மக்களுக்குக் கட்டளையிட்டார்கள்.'
  WHEN x % 4 = 2 THEN 'ஒருவர் நபி (ஸல்) அவர்களிடம் கல்வி பற்றிக் கேட்டார்; அவர்கள் பதிலளித்தார்கள்.'
  ELSE 'நபித்தோழர்கள் பள்ளிவாசலில் அமர்ந்திருந்தபோது இந்தச் செய்தி அறிவிக்கப்பட்டது.' END,
 CASE WHEN x % 20 = 0 THEN x + 1 END, CASE WHEN x % 40 = 0 THEN x + 2 END,
 'إِنَّمَا الأَعْمَالُ بِالنِّيَّاتِ', 0
FROM n JOIN bukhari_head h ON h.book = (SELECT max(book) FROM bukhari_head WHERE sno <= x);

CREATE TABLE sahihmuslim(hadithno INTEGER PRIMARY KEY, book INTEGER, bookname TEXT,
 lessionheading TEXT, content TEXT, liked INTEGER);
WITH RECURSIVE n(x) AS (SELECT 1 UNION ALL SELECT x + 1 FROM n WHERE x < 5771)
INSERT INTO sahihmuslim
SELECT x, h.book, CASE WHEN h.hadithno = x THEN h.bookname END,
 CASE WHEN x % 5 = 1 THEN 'பாடம் ' || ((x + 4) / 5) END,
 CASE
  WHEN x % 1000 = 999 THEN 'நபி (ஸல்) அவர்கள் மழை வேண்டிப் பிரார்த்தனை செய்தார்கள்.'
  WHEN x % 4 = 0 THEN 'நபி (ஸல்) அவர்கள் நோன்பு பற்றிக் கூறினார்கள்: நோன்பு ஒரு கேடயமாகும்.'
  WHEN x % 4 = 1 THEN 'அல்லாஹ்வின் தூதர் (ஸல்) அவர்கள் தொழுகை நேரங்களை விளக்கினார்கள்.'
  WHEN x % 4 = 2 THEN 'ஒருவர் நபி (ஸல்) அவர்களிடம் பெற்றோரைப் பற்றிக் கேட்டார்.'
  ELSE 'நபித்தோழர்கள் பயணத்தில் இருந்தபோது இந்தச் செய்தி அறிவிக்கப்பட்டது.' END,
 0
FROM n JOIN muslim_head h ON h.book = (SELECT max(book) FROM muslim_head WHERE hadithno <= x);
