/*
 * Converts Tamil text in both directions between an ASCII glyph encoding, in which Latin letters
 * and punctuation stand for Tamil syllable shapes, and Unicode Tamil. Each direction is one static
 * method made of a fixed chain of regex replaceAll calls over a single string, with no shared
 * state between calls. Each chain depends on its order: a multi-character code must be rewritten
 * before any shorter code that is part of it. Punctuation that collides with codes is swapped for
 * a placeholder first and restored at the end. The two methods use matching placeholders, so
 * semicolons and commas survive a round trip.
 */
package com.allania.hadith;

/**
 * Holds only static methods and no fields, so it needs no instance; callers use
 * uniconvert.MeezanToUnicode and uniconvert.UnicodeToMeezan directly.
 */
public class uniconvert {
	// Converts Meezan-font encoded text to Unicode Tamil; the replacement order matters,
	// longer sequences must be replaced before their shorter prefixes.
	public static String MeezanToUnicode(String content) {
		// Empty input is returned as is, and a null argument throws NullPointerException from
		// equals before any replacement. Every later step is String.replaceAll, so each pattern is
		// a regular expression, and regex metacharacters such as $, [, ^, \, *, +, |, { and } are
		// escaped in the patterns below.
		if(content.equals("")) return content; 
		// Runs before every consonant group so that "sp" becomes ளி before any other rule can
		// match its "s" or "p". The output is Tamil, which no later ASCII pattern matches, so a
		// rewritten code is never rewritten again; only the ஜ, ஹ, ஷ and ஸ fix-ups further down
		// match Tamil text.
		content = content.replaceAll("sp", "ளி"); 
		// "hp" and "hP" are taken here, ahead of the "h" (aa sign) rules in every group. For
		// example, "fhp" becomes "fரி" now and then "கரி" when the bare "f" rule runs; if the "fh"
		// rule ran first, it would give "கா" followed by a stray "p".
		content = content.replaceAll("hp", "ரி"); 
		content = content.replaceAll("hP", "ரீ"); 
		content = content.replaceAll("uP", "ரீ"); 
		// Three spellings of ர் are folded together before any group runs, so the ர group further
		// down needs no pulli rule of its own. "h;" must go before the aa-sign rules: "fh;" turns
		// into "fர்" here and later "கர்", rather than "கா;".
		content = content.replaceAll("u;", "ர்"); 
		content = content.replaceAll("h;", "ர்"); 
		content = content.replaceAll("H", "ர்"); 
		// Tamil writes the e, ee and ai signs to the left of the consonant, so their codes "n",
		// "N" and "i" come before the consonant code, while Unicode stores the sign after it. Each
		// group therefore runs from the longest pattern down: au (n, letter, s), long o (N,
		// letter, h), short o (n, letter, h), the right-hand signs "h", "p" and "P", the u forms,
		// then the two-character e, ee and ai forms, the pulli with ";", and finally the bare
		// letter.
		content = content.replaceAll("nfs", "கௌ"); 
		content = content.replaceAll("Nfh", "கோ"); 
		// Example: "nfh" misses the "nfs" and "Nfh" patterns and becomes கொ here; if the "nf" rule
		// came first, it would yield கெ followed by an unconverted "h".
		content = content.replaceAll("nfh", "கொ"); 
		content = content.replaceAll("fh", "கா"); 
		content = content.replaceAll("fp", "கி"); 
		content = content.replaceAll("fP", "கீ"); 
		content = content.replaceAll("F", "கு"); 
		// "F" and "$" are single-glyph codes for கு and கூ, and the "$" must be escaped because a
		// bare $ is the regex end anchor.
		content = content.replaceAll("\\$", "கூ"); 
		content = content.replaceAll("nf", "கெ"); 
		content = content.replaceAll("Nf", "கே"); 
		content = content.replaceAll("if", "கை"); 
		content = content.replaceAll("f;", "க்"); 
		// The bare "f" goes last in its group; after this no "f" remains, so no later group can
		// read it as part of its own codes.
		content = content.replaceAll("f", "க");
		content = content.replaceAll("nqs", "ஙௌ"); 
		content = content.replaceAll("Nqh", "ஙோ"); 
		content = content.replaceAll("nqh", "ஙொ"); 
		content = content.replaceAll("qh", "ஙா"); 
		content = content.replaceAll("qp", "ஙி"); 
		content = content.replaceAll("qP", "ஙீ"); 
		content = content.replaceAll("nq", "ஙெ"); 
		content = content.replaceAll("Nq", "ஙே"); 
		content = content.replaceAll("iq", "ஙை"); 
		content = content.replaceAll("q;", "ங்"); 
		content = content.replaceAll("q", "ங"); 
		content = content.replaceAll("nrs", "சௌ"); 
		content = content.replaceAll("Nrh", "சோ"); 
		content = content.replaceAll("nrh", "சொ"); 
		content = content.replaceAll("rh", "சா"); 
		content = content.replaceAll("rp", "சி"); 
		content = content.replaceAll("rP", "சீ"); 
		content = content.replaceAll("R", "சு"); 
		content = content.replaceAll("#", "சூ"); 
		content = content.replaceAll("nr", "செ"); 
		content = content.replaceAll("Nr", "சே"); 
		content = content.replaceAll("ir", "சை"); 
		content = content.replaceAll("r;", "ச்"); 
		content = content.replaceAll("r", "ச"); 
		// "[" is escaped because it would otherwise open a character class; this group also has
		// dedicated two-character codes "[{" and "[_" for ஜு and ஜூ.
		content = content.replaceAll("n\\[s", "ஜௌ"); 
		content = content.replaceAll("N\\[h", "ஜோ"); 
		content = content.replaceAll("n\\[h", "ஜொ"); 
		content = content.replaceAll("\\[h", "ஜா"); 
		content = content.replaceAll("\\[p", "ஜி"); 
		content = content.replaceAll("\\[P", "ஜீ"); 
		content = content.replaceAll("\\[\\{", "ஜு"); 
		content = content.replaceAll("\\[_", "ஜூ"); 
		content = content.replaceAll("n\\[", "ஜெ"); 
		content = content.replaceAll("N\\[", "ஜே"); 
		content = content.replaceAll("i\\[", "ஜை"); 
		content = content.replaceAll("\\[;", "ஜ்"); 
		content = content.replaceAll("\\[", "ஜ"); 
		content = content.replaceAll("ஜ\\{", "ஜு"); 
		content = content.replaceAll("ஜ_", "ஜூ"); 
		content = content.replaceAll("nQs", "ஞௌ"); 
		content = content.replaceAll("NQh", "ஞோ"); 
		content = content.replaceAll("nQh", "ஞொ"); 
		content = content.replaceAll("Qh", "ஞா"); 
		content = content.replaceAll("Qp", "ஞி"); 
		content = content.replaceAll("QP", "ஞீ"); 
		content = content.replaceAll("nQ", "ஞெ"); 
		content = content.replaceAll("NQ", "ஞே"); 
		content = content.replaceAll("iQ", "ஞை"); 
		content = content.replaceAll("Q;", "ஞ்"); 
		content = content.replaceAll("Q", "ஞ"); 
		content = content.replaceAll("nls", "டௌ"); 
		content = content.replaceAll("Nlh", "டோ"); 
		content = content.replaceAll("nlh", "டொ"); 
		// The ட group accepts two codes each for டி and டீ: "lp" and "lP" here, and the single
		// glyphs "b" and "B" just below, both giving the same Unicode.
		content = content.replaceAll("lp", "டி"); 
		content = content.replaceAll("lP", "டீ"); 
		content = content.replaceAll("lh", "டா"); 
		content = content.replaceAll("b", "டி"); 
		content = content.replaceAll("B", "டீ"); 
		content = content.replaceAll("L", "டு"); 
		// "^" is escaped because unescaped it anchors at the start of the input.
		content = content.replaceAll("\\^", "டூ"); 
		content = content.replaceAll("nl", "டெ"); 
		content = content.replaceAll("Nl", "டே"); 
		content = content.replaceAll("il", "டை"); 
		content = content.replaceAll("l;", "ட்"); 
		content = content.replaceAll("l", "ட"); 	
		content = content.replaceAll("nzs", "ணௌ"); 
		content = content.replaceAll("Nzh", "ணோ"); 
		content = content.replaceAll("nzh", "ணொ"); 
		content = content.replaceAll("zh", "ணா"); 
		content = content.replaceAll("zp", "ணி"); 
		content = content.replaceAll("zP", "ணீ"); 
		// "Zh" and "Z}" both mean ணூ and must precede the bare "Z", which would otherwise turn
		// "Zh" into ணு followed by a stray "h".
		content = content.replaceAll("Zh", "ணூ"); 
		content = content.replaceAll("Z\\}", "ணூ"); 
		content = content.replaceAll("nz", "ணெ"); 
		content = content.replaceAll("Nz", "ணே"); 
		content = content.replaceAll("iz", "ணை"); 
		content = content.replaceAll("z;", "ண்"); 
		content = content.replaceAll("Z", "ணு"); 
		content = content.replaceAll("z", "ண"); 	
		content = content.replaceAll("njs", "தௌ"); 
		content = content.replaceAll("Njh", "தோ"); 
		content = content.replaceAll("njh", "தொ"); 
		content = content.replaceAll("jh", "தா"); 
		content = content.replaceAll("jp", "தி"); 
		content = content.replaceAll("jP", "தீ"); 
		content = content.replaceAll("Jh", "தூ"); 
		content = content.replaceAll("Jh", "தூ"); 
		content = content.replaceAll("J\\}", "தூ"); 
		// The த group keeps the same rule: "Jh" and "J}" are consumed as தூ before the single "J"
		// becomes து.
		content = content.replaceAll("J", "து"); 
		content = content.replaceAll("nj", "தெ"); 
		content = content.replaceAll("Nj", "தே"); 
		content = content.replaceAll("ij", "தை"); 
		content = content.replaceAll("j;", "த்"); 
		content = content.replaceAll("j", "த"); 	
		content = content.replaceAll("nes", "நௌ"); 
		content = content.replaceAll("Neh", "நோ"); 
		content = content.replaceAll("neh", "நொ"); 
		content = content.replaceAll("eh", "நா"); 
		content = content.replaceAll("ep", "நி"); 
		content = content.replaceAll("eP", "நீ"); 
		// For ந, and likewise ன below, the long u form is read from both the "}" and "h"
		// spellings, always before the single-letter short u code.
		content = content.replaceAll("E\\}", "நூ"); 
		content = content.replaceAll("Eh", "நூ"); 
		content = content.replaceAll("E", "நு"); 
		content = content.replaceAll("ne", "நெ"); 
		content = content.replaceAll("Ne", "நே"); 
		content = content.replaceAll("ie", "நை"); 
		content = content.replaceAll("e;", "ந்"); 
		content = content.replaceAll("e", "ந"); 
		content = content.replaceAll("nds", "னௌ"); 
		content = content.replaceAll("Ndh", "னோ"); 
		content = content.replaceAll("ndh", "னொ"); 
		content = content.replaceAll("dh", "னா"); 
		content = content.replaceAll("dp", "னி"); 
		content = content.replaceAll("dP", "னீ"); 
		content = content.replaceAll("D\\}", "னூ"); 
		content = content.replaceAll("Dh", "னூ"); 
		content = content.replaceAll("D", "னு"); 
		content = content.replaceAll("nd", "னெ"); 
		content = content.replaceAll("Nd", "னே"); 
		content = content.replaceAll("id", "னை"); 
		content = content.replaceAll("d;", "ன்"); 
		content = content.replaceAll("d", "ன"); 	
		content = content.replaceAll("ngs", "பௌ"); 
		content = content.replaceAll("Ngh", "போ"); 
		content = content.replaceAll("ngh", "பொ"); 
		content = content.replaceAll("gh", "பா"); 
		content = content.replaceAll("gp", "பி"); 
		content = content.replaceAll("gP", "பீ"); 
		// "+" is escaped since it is a regex quantifier. "G+" must precede "G"; otherwise "G+"
		// would become பு and leave the plus sign behind.
		content = content.replaceAll("G\\+", "பூ"); 
		content = content.replaceAll("G", "பு"); 
		content = content.replaceAll("ng", "பெ"); 
		content = content.replaceAll("Ng", "பே"); 
		content = content.replaceAll("ig", "பை"); 
		content = content.replaceAll("g;", "ப்"); 
		content = content.replaceAll("g", "ப"); 	
		content = content.replaceAll("nks", "மௌ"); 
		content = content.replaceAll("Nkh", "மோ"); 
		content = content.replaceAll("nkh", "மொ"); 
		content = content.replaceAll("kh", "மா"); 
		content = content.replaceAll("kp", "மி"); 
		content = content.replaceAll("kP", "மீ"); 
		content = content.replaceAll("K", "மு"); 
		content = content.replaceAll("%", "மூ"); 
		content = content.replaceAll("nk", "மெ"); 
		content = content.replaceAll("Nk", "மே"); 
		content = content.replaceAll("ik", "மை"); 
		content = content.replaceAll("k;", "ம்"); 
		content = content.replaceAll("k", "ம"); 	
		content = content.replaceAll("nas", "யௌ"); 
		content = content.replaceAll("Nah", "யோ"); 
		content = content.replaceAll("nah", "யொ"); 
		content = content.replaceAll("ah", "யா"); 
		content = content.replaceAll("ap", "யி"); 
		content = content.replaceAll("aP", "யீ"); 
		content = content.replaceAll("A\\+", "யூ"); 
		content = content.replaceAll("A", "யு"); 
		content = content.replaceAll("na", "யெ"); 
		content = content.replaceAll("Na", "யே"); 
		content = content.replaceAll("ia", "யை"); 
		content = content.replaceAll("a;", "ய்"); 
		content = content.replaceAll("a", "ய"); 	
		content = content.replaceAll("nus", "ரௌ"); 
		content = content.replaceAll("Nuh", "ரோ"); 
		content = content.replaceAll("nuh", "ரொ"); 
		content = content.replaceAll("uh", "ரா"); 
		content = content.replaceAll("up", "ரி"); 
		content = content.replaceAll("U", "ரு"); 
		content = content.replaceAll("&", "ரூ"); 
		content = content.replaceAll("nu", "ரெ"); 
		content = content.replaceAll("Nu", "ரே"); 
		content = content.replaceAll("iu", "ரை"); 
		// The ர group has no "u;" or "uP" rule, since both were rewritten at the very start; the
		// bare "u" is consumed last.
		content = content.replaceAll("u", "ர"); 	
		content = content.replaceAll("nys", "லௌ"); 
		content = content.replaceAll("Nyh", "லோ"); 
		content = content.replaceAll("nyh", "லொ"); 
		content = content.replaceAll("yh", "லா"); 
		content = content.replaceAll("yp", "லி"); 
		content = content.replaceAll("yP", "லீ"); 
		content = content.replaceAll("Yh", "லூ"); 
		content = content.replaceAll("Y\\}", "லூ"); 
		content = content.replaceAll("Y", "லு"); 
		content = content.replaceAll("ny", "லெ"); 
		content = content.replaceAll("Ny", "லே"); 
		content = content.replaceAll("iy", "லை"); 
		content = content.replaceAll("y;", "ல்"); 
		content = content.replaceAll("y", "ல"); 
		content = content.replaceAll("nss", "ளௌ"); 
		content = content.replaceAll("Nsh", "ளோ"); 
		content = content.replaceAll("nsh", "ளொ"); 
		content = content.replaceAll("sh", "ளா"); 
		// There is no "sp" rule here because "sp" was converted to ளி before all the groups.
		content = content.replaceAll("sP", "ளீ"); 
		content = content.replaceAll("@", "ளூ"); 
		content = content.replaceAll("S", "ளு"); 
		content = content.replaceAll("ns", "ளெ"); 
		content = content.replaceAll("Ns", "ளே"); 
		content = content.replaceAll("is", "ளை"); 
		content = content.replaceAll("s;", "ள்"); 
		// The au forms of the later groups, and the vowel au, also end in "s" and take it first.
		content = content.replaceAll("nts", "வௌ"); 
		content = content.replaceAll("nos", "ழௌ"); 
		content = content.replaceAll("nws", "றௌ"); 
		content = content.replaceAll("n`s", "ஹௌ"); 
		content = content.replaceAll("n\\\\s", "ஷௌ"); 
		content = content.replaceAll("n]s", "ஸௌ"); 
		content = content.replaceAll("xs", "ஔ"); 
		content = content.replaceAll("s", "ள");
		content = content.replaceAll("t;", "வ்");
		content = content.replaceAll("Nth", "வோ"); 
		content = content.replaceAll("nth", "வொ"); 
		content = content.replaceAll("th", "வா"); 
		content = content.replaceAll("tp", "வி"); 
		content = content.replaceAll("tP", "வீ"); 
		content = content.replaceAll("T\\+", "வூ"); 
		content = content.replaceAll("T", "வு"); 
		content = content.replaceAll("nt", "வெ"); 
		content = content.replaceAll("Nt", "வே"); 
		content = content.replaceAll("it", "வை"); 
		content = content.replaceAll("t", "வ");
		content = content.replaceAll("Noh", "ழோ"); 
		content = content.replaceAll("noh", "ழொ"); 
		content = content.replaceAll("oh", "ழா"); 
		content = content.replaceAll("op", "ழி"); 
		content = content.replaceAll("oP", "ழீ"); 
		// "*" is escaped because it is a quantifier; it is the code for ழூ, while ழு uses "O".
		content = content.replaceAll("\\*", "ழூ"); 
		content = content.replaceAll("O", "ழு"); 
		content = content.replaceAll("no", "ழெ"); 
		content = content.replaceAll("No", "ழே"); 
		content = content.replaceAll("io", "ழை"); 
		content = content.replaceAll("o;", "ழ்"); 
		content = content.replaceAll("o", "ழ");
		content = content.replaceAll("Nwh", "றோ"); 
		content = content.replaceAll("nwh", "றொ"); 
		content = content.replaceAll("wh", "றா"); 
		content = content.replaceAll("wp", "றி"); 
		content = content.replaceAll("wP", "றீ"); 
		content = content.replaceAll("Wh", "றூ"); 
		content = content.replaceAll("W\\}", "றூ"); 
		content = content.replaceAll("W", "று"); 
		content = content.replaceAll("nw", "றெ"); 
		content = content.replaceAll("Nw", "றே"); 
		content = content.replaceAll("iw", "றை"); 
		content = content.replaceAll("w;", "ற்"); 
		content = content.replaceAll("w", "ற");
		content = content.replaceAll("N`h", "ஹோ"); 
		content = content.replaceAll("n`h", "ஹொ"); 
		content = content.replaceAll("`h", "ஹா"); 
		content = content.replaceAll("`p", "ஹி"); 
		content = content.replaceAll("`P", "ஹீ"); 
		content = content.replaceAll("n`", "ஹெ"); 
		content = content.replaceAll("N`", "ஹே"); 
		content = content.replaceAll("i`", "ஹை"); 
		content = content.replaceAll("`;", "ஹ்"); 
		content = content.replaceAll("`", "ஹ");  
		// The ஹ group has no ASCII rule for the u and uu signs. So "`{" first becomes ஹ{ through
		// the bare "`" rule, and then ஹு here; the ஷ and ஸ groups below use the same two-step
		// path.
		content = content.replaceAll("ஹ\\{", "ஹு"); 
		content = content.replaceAll("ஹ_", "ஹூ");
		content = content.replaceAll("N\\\\h", "ஷோ"); 
		content = content.replaceAll("n\\\\h", "ஷொ"); 
		// Each "\\\\" in the Java source is a regex matching one backslash, which is the code
		// letter for ஷ; so "n\\\\h" matches the three characters n, backslash, h.
		content = content.replaceAll("\\\\h", "ஷா"); 
		content = content.replaceAll("\\\\p", "ஷி"); 
		content = content.replaceAll("\\\\P", "ஷீ"); 
		content = content.replaceAll("n\\\\", "ஷெ"); 
		content = content.replaceAll("N\\\\", "ஷே"); 
		content = content.replaceAll("i\\\\", "ஷை"); 
		content = content.replaceAll("\\\\;", "ஷ்"); 
		content = content.replaceAll("\\\\", "ஷ"); 
		content = content.replaceAll("ஷ\\{", "ஷு"); 
		content = content.replaceAll("ஷ_", "ஷூ");
		// "|" is escaped because it means alternation in a regex; these two rules turn the tilde
		// and the vertical bar into curly single quotes.
		content = content.replaceAll("~", "‘"); 
		content = content.replaceAll("\\|", "’");	
		content = content.replaceAll("N]h", "ஸோ"); 
		content = content.replaceAll("n]h", "ஸொ"); 
		content = content.replaceAll("]h", "ஸா"); 
		content = content.replaceAll("]p", "ஸி"); 
		content = content.replaceAll("]P", "ஸீ"); 
		content = content.replaceAll("n]", "ஸெ"); 
		content = content.replaceAll("N]", "ஸே"); 
		content = content.replaceAll("i]", "ஸை"); 
		content = content.replaceAll("];", "ஸ்"); 
		content = content.replaceAll("]", "ஸ"); 
		content = content.replaceAll("ஸ\\{", "ஸு"); 
		content = content.replaceAll("ஸ_", "ஸூ"); 	
		// A ">" that stands for a comma is parked as "ää" first. It must survive the rule below
		// where "," becomes இ; the "ää" rule after it then turns the placeholder into a real comma.
		content = content.replaceAll(">", "ää");  
		// By this point the consonant groups have consumed their codes, and the letters and
		// symbols that remain are read as independent vowels; "x" for ஒ relies on "xs" having
		// already been taken as ஔ.
		content = content.replaceAll("m", "அ"); 
		content = content.replaceAll("M", "ஆ"); 
		content = content.replaceAll("<", "ஈ"); 
		content = content.replaceAll("c", "உ"); 
		content = content.replaceAll("C", "ஊ"); 
		content = content.replaceAll("v", "எ"); 
		content = content.replaceAll("V", "ஏ"); 
		content = content.replaceAll("I", "ஐ"); 
		content = content.replaceAll("x", "ஒ"); 
		content = content.replaceAll("X", "ஓ"); 
		content = content.replaceAll("/", "ஃ");  
		// A plain comma is the code for இ, which is why a comma meant as punctuation must arrive
		// as ">" and be parked before this rule.
		content = content.replaceAll(",", "இ"); 
		// "=" is the single code for the ligature ஸ்ரீ.
		content = content.replaceAll("=", "ஸ்ரீ"); 
		content = content.replaceAll(">", ","); 
		content = content.replaceAll("T", "வு"); 
		content = content.replaceAll("ää", ","); 
		// Straight quotes become curly ones: the double quote turns into a closing ” and the
		// apostrophe into an opening “.
		content = content.replaceAll("\"", "”"); 
		content = content.replaceAll("'", "“"); 
        content = content.replaceAll("…", "...");
        // "¢" is the placeholder that UnicodeToMeezan gives to a real semicolon, since ";" is the
        // pulli code; restoring it last means no pulli rule ever sees it.
        content = content.replaceAll("¢", ";");
        return content;
	}

	// Converts Unicode Tamil text back to the Meezan-font encoding.
	public static String UnicodeToMeezan(String content) {
		// This method has no empty check: an empty string passes through every step unchanged, and
		// null throws NullPointerException at this first replaceAll. A real semicolon is moved to
		// "¢" before any pulli code ending in ";" is produced, so MeezanToUnicode can tell the two
		// apart.
		content = content.replaceAll(";", "¢");
        // A real comma becomes ">" because "," is written for இ below. Example: "அ, இ" becomes "அ>
        // இ" here and "m> ," at the end. MeezanToUnicode parks ">" as "ää", turns "," into இ, then
        // restores "ää" to a comma, giving "அ, இ" again.
        content = content.replaceAll(",", ">");
		// The pattern is the Java string \\r\\n, so as a regex it matches the four literal
		// characters backslash, r, backslash, n, not a real line break; each match becomes one
		// space.
		content = content.replaceAll("\\\\r\\\\n", " ");
		// Each group replaces a consonant with an attached vowel sign before the bare consonant,
		// because the sign is a separate code point after the consonant; replacing the bare letter
		// first would leave the sign behind.
		content = content.replaceAll("ஜௌ", "n[s");
		content = content.replaceAll("ஜோ", "N[h");
		content = content.replaceAll("ஜொ", "n[h");
		content = content.replaceAll("ஜா", "[h");
		content = content.replaceAll("ஜி", "[p");
		content = content.replaceAll("ஜீ", "[P");
		content = content.replaceAll("ஜு", "[{");
		content = content.replaceAll("ஜூ", "[_");
		content = content.replaceAll("ஜெ", "n[");
		content = content.replaceAll("ஜே", "N[");
		content = content.replaceAll("ஜை", "i[");
		content = content.replaceAll("ஜ்", "[;");
		content = content.replaceAll("ஜ", "[");

		content = content.replaceAll("கௌ", "nfs");
		content = content.replaceAll("கோ", "Nfh");
		// Example: a precomposed கொ, which is the consonant plus one o-sign code point, becomes
		// "nfh" here, putting the e-sign code "n" in front as the glyph order needs.
		content = content.replaceAll("கொ", "nfh");
		content = content.replaceAll("கா", "fh");
		content = content.replaceAll("கி", "fp");
		content = content.replaceAll("கீ", "fP");
		content = content.replaceAll("கு", "F");
		// In a replacement string "$" starts a group reference, so "\\$" is needed to emit a
		// literal dollar sign for கூ.
		content = content.replaceAll("கூ", "\\$");
		content = content.replaceAll("கெ", "nf");
		content = content.replaceAll("கே", "Nf");
		content = content.replaceAll("கை", "if");
		content = content.replaceAll("க்", "f;");
		content = content.replaceAll("க", "f");

		content = content.replaceAll("ஙௌ", "nqs");
		content = content.replaceAll("ஙோ", "Nqh");
		content = content.replaceAll("ஙொ", "nqh");
		content = content.replaceAll("ஙா", "qh");
		content = content.replaceAll("ஙி", "qp");
		content = content.replaceAll("ஙீ", "qP");
		content = content.replaceAll("ஙு", "*");
		content = content.replaceAll("ஙூ", "*");
		content = content.replaceAll("ஙெ", "nq");
		content = content.replaceAll("ஙே", "Nq");
		content = content.replaceAll("ஙை", "iq");
		content = content.replaceAll("ங்", "q;");
		content = content.replaceAll("ங", "q");

		content = content.replaceAll("சௌ", "nrs");
		content = content.replaceAll("சோ", "Nrh");
		content = content.replaceAll("சொ", "nrh");
		content = content.replaceAll("சா", "rh");
		content = content.replaceAll("சி", "rp");
		content = content.replaceAll("சீ", "rP");
		content = content.replaceAll("சு", "R");
		content = content.replaceAll("சூ", "#");
		content = content.replaceAll("செ", "nr");
		content = content.replaceAll("சே", "Nr");
		content = content.replaceAll("சை", "ir");
		content = content.replaceAll("ச்", "r;");
		content = content.replaceAll("ச", "r");

		content = content.replaceAll("ஞௌ", "nQs");
		content = content.replaceAll("ஞோ", "NQh");
		content = content.replaceAll("ஞொ", "nQh");
		content = content.replaceAll("ஞா", "Qh");
		content = content.replaceAll("ஞி", "Qp");
		content = content.replaceAll("ஞீ", "QP");
		content = content.replaceAll("ஞு", "*");
		content = content.replaceAll("ஞூ", "*");
		content = content.replaceAll("ஞெ", "nQ");
		content = content.replaceAll("ஞே", "NQ");
		content = content.replaceAll("ஞை", "iQ");
		content = content.replaceAll("ஞ்", "Q;");
		content = content.replaceAll("ஞ", "Q");

		content = content.replaceAll("டௌ", "nls");
		content = content.replaceAll("டோ", "Nlh");
		content = content.replaceAll("டொ", "nlh");
		content = content.replaceAll("டா", "lh");
		// டி and டீ are written as the single glyphs "b" and "B"; MeezanToUnicode also accepts
		// "lp" and "lP" for them.
		content = content.replaceAll("டி", "b");
		content = content.replaceAll("டீ", "B");
		content = content.replaceAll("டு", "L");
		content = content.replaceAll("டூ", "^");
		content = content.replaceAll("டெ", "nl");
		content = content.replaceAll("டே", "Nl");
		content = content.replaceAll("டை", "il");
		content = content.replaceAll("ட்", "l;");
		content = content.replaceAll("ட", "l");

		content = content.replaceAll("ணௌ", "nzs");
		content = content.replaceAll("ணோ", "Nzh");
		content = content.replaceAll("ணொ", "nzh");
		content = content.replaceAll("ணா", "zh");
		content = content.replaceAll("ணி", "zp");
		content = content.replaceAll("ணீ", "zP");
		content = content.replaceAll("ணு", "Z");
		content = content.replaceAll("ணூ", "Z}");
		content = content.replaceAll("ணெ", "nz");
		content = content.replaceAll("ணே", "Nz");
		content = content.replaceAll("ணை", "iz");
		content = content.replaceAll("ண்", "z;");
		content = content.replaceAll("ண", "z");

		content = content.replaceAll("தௌ", "njs");
		content = content.replaceAll("தோ", "Njh");
		content = content.replaceAll("தொ", "njh");
		content = content.replaceAll("தா", "jh");
		content = content.replaceAll("தி", "jp");
		content = content.replaceAll("தீ", "jP");
		content = content.replaceAll("து", "J");
		content = content.replaceAll("தூ", "J}");
		content = content.replaceAll("தெ", "nj");
		content = content.replaceAll("தே", "Nj");
		content = content.replaceAll("தை", "ij");
		content = content.replaceAll("த்", "j;");
		content = content.replaceAll("த", "j");

		content = content.replaceAll("நௌ", "nes");
		content = content.replaceAll("நோ", "Neh");
		content = content.replaceAll("நொ", "neh");
		content = content.replaceAll("நா", "eh");
		content = content.replaceAll("நி", "ep");
		content = content.replaceAll("நீ", "eP");
		content = content.replaceAll("நு", "E");
		content = content.replaceAll("நூ", "E}");
		content = content.replaceAll("நெ", "ne");
		content = content.replaceAll("நே", "Ne");
		content = content.replaceAll("நை", "ie");
		content = content.replaceAll("ந்", "e;");
		content = content.replaceAll("ந", "e");

		content = content.replaceAll("னௌ", "nds");
		content = content.replaceAll("னோ", "Ndh");
		content = content.replaceAll("னொ", "ndh");
		content = content.replaceAll("னா", "dh");
		content = content.replaceAll("னி", "dp");
		content = content.replaceAll("னீ", "dP");
		content = content.replaceAll("னு", "D");
		content = content.replaceAll("னூ", "D}");
		content = content.replaceAll("னெ", "nd");
		content = content.replaceAll("னே", "Nd");
		content = content.replaceAll("னை", "id");
		content = content.replaceAll("ன்", "d;");
		content = content.replaceAll("ன", "d");

		content = content.replaceAll("பௌ", "ngs");
		content = content.replaceAll("போ", "Ngh");
		content = content.replaceAll("பொ", "ngh");
		content = content.replaceAll("பா", "gh");
		content = content.replaceAll("பி", "gp");
		content = content.replaceAll("பீ", "gP");
		content = content.replaceAll("பு", "G");
		// "+" and "}" are plain characters in a replacement string and need no escaping, unlike
		// "$" and backslash.
		content = content.replaceAll("பூ", "G+");
		content = content.replaceAll("பெ", "ng");
		content = content.replaceAll("பே", "Ng");
		content = content.replaceAll("பை", "ig");
		content = content.replaceAll("ப்", "g;");
		content = content.replaceAll("ப", "g");

		content = content.replaceAll("மௌ", "nks");
		content = content.replaceAll("மோ", "Nkh");
		content = content.replaceAll("மொ", "nkh");
		content = content.replaceAll("மா", "kh");
		content = content.replaceAll("மி", "kp");
		content = content.replaceAll("மீ", "kP");
		content = content.replaceAll("மு", "K");
		content = content.replaceAll("மூ", "%");
		content = content.replaceAll("மெ", "nk");
		content = content.replaceAll("மே", "Nk");
		content = content.replaceAll("மை", "ik");
		content = content.replaceAll("ம்", "k;");
		content = content.replaceAll("ம", "k");

		content = content.replaceAll("யௌ", "nas");
		content = content.replaceAll("யோ", "Nah");
		content = content.replaceAll("யொ", "nah");
		content = content.replaceAll("யா", "ah");
		content = content.replaceAll("யி", "ap");
		content = content.replaceAll("யீ", "aP");
		content = content.replaceAll("யு", "A");
		content = content.replaceAll("யூ", "A+");
		content = content.replaceAll("யெ", "na");
		content = content.replaceAll("யே", "Na");
		content = content.replaceAll("யை", "ia");
		content = content.replaceAll("ய்", "a;");
		content = content.replaceAll("ய", "a");

		content = content.replaceAll("ரௌ", "nus");
		content = content.replaceAll("ரோ", "Nuh");
		content = content.replaceAll("ரொ", "nuh");
		content = content.replaceAll("ரா", "uh");
		// ரி is written "up" and ரீ "uP"; MeezanToUnicode also reads "hp" and "hP" as these
		// letters.
		content = content.replaceAll("ரி", "up");
		content = content.replaceAll("ரீ", "uP");
		content = content.replaceAll("ரு", "U");
		content = content.replaceAll("ரூ", "&");
		content = content.replaceAll("ரெ", "nu");
		content = content.replaceAll("ரே", "Nu");
		content = content.replaceAll("ரை", "iu");
		content = content.replaceAll("ர்", "u;");
		content = content.replaceAll("ர", "u");

		content = content.replaceAll("லௌ", "nys");
		content = content.replaceAll("லோ", "Nyh");
		content = content.replaceAll("லொ", "nyh");
		content = content.replaceAll("லா", "yh");
		content = content.replaceAll("லி", "yp");
		content = content.replaceAll("லீ", "yP");
		content = content.replaceAll("லு", "Y");
		content = content.replaceAll("லூ", "Y}");
		content = content.replaceAll("லெ", "ny");
		content = content.replaceAll("லே", "Ny");
		content = content.replaceAll("லை", "iy");
		content = content.replaceAll("ல்", "y;");
		content = content.replaceAll("ல", "y");

		content = content.replaceAll("ளௌ", "nss");
		content = content.replaceAll("ளோ", "Nsh");
		content = content.replaceAll("ளொ", "nsh");
		content = content.replaceAll("ளா", "sh");
		content = content.replaceAll("ளி", "sp");
		content = content.replaceAll("ளீ", "sP");
		content = content.replaceAll("ளு", "S");
		content = content.replaceAll("ளூ", "@");
		content = content.replaceAll("ளெ", "ns");
		content = content.replaceAll("ளே", "Ns");
		content = content.replaceAll("ளை", "is");
		content = content.replaceAll("ள்", "s;");
		content = content.replaceAll("ள", "s");
		
		content = content.replaceAll("வௌ", "nts");
		content = content.replaceAll("வோ", "Nth");
		content = content.replaceAll("வொ", "nth");
		content = content.replaceAll("வா", "th");
		content = content.replaceAll("வி", "tp");
		content = content.replaceAll("வீ", "tP");
		content = content.replaceAll("வு", "T");
		content = content.replaceAll("வூ", "T+");
		content = content.replaceAll("வெ", "nt");
		content = content.replaceAll("வே", "Nt");
		content = content.replaceAll("வை", "it");
		content = content.replaceAll("வ்", "t;");
		content = content.replaceAll("வ", "t");
		
		content = content.replaceAll("ழௌ", "nos");
		content = content.replaceAll("ழோ", "Noh");
		content = content.replaceAll("ழொ", "noh");
		content = content.replaceAll("ழா", "oh");
		content = content.replaceAll("ழி", "op");
		content = content.replaceAll("ழீ", "oP");
		content = content.replaceAll("ழு", "O");
		content = content.replaceAll("ழூ", "*");
		content = content.replaceAll("ழெ", "no");
		content = content.replaceAll("ழே", "No");
		content = content.replaceAll("ழை", "io");
		content = content.replaceAll("ழ்", "o;");
		content = content.replaceAll("ழ", "o");

		content = content.replaceAll("றௌ", "nws");
		content = content.replaceAll("றோ", "Nwh");
		content = content.replaceAll("றொ", "nwh");
		content = content.replaceAll("றா", "wh");
		content = content.replaceAll("றி", "wp");
		content = content.replaceAll("றீ", "wP");
		content = content.replaceAll("று", "W");
		content = content.replaceAll("றூ", "W}");
		content = content.replaceAll("றெ", "nw");
		content = content.replaceAll("றே", "Nw");
		content = content.replaceAll("றை", "iw");
		content = content.replaceAll("ற்", "w;");
		content = content.replaceAll("ற", "w");

		content = content.replaceAll("ஹௌ", "n`s");
		content = content.replaceAll("ஹோ", "N`h");
		content = content.replaceAll("ஹொ", "n`h");
		content = content.replaceAll("ஹா", "`h");
		content = content.replaceAll("ஹி", "`p");
		content = content.replaceAll("ஹீ", "`P");
		content = content.replaceAll("ஹு", "`{");
		content = content.replaceAll("ஹூ", "`_");
		content = content.replaceAll("ஹெ", "n`");
		content = content.replaceAll("ஹே", "N`");
		content = content.replaceAll("ஹை", "i`");
		content = content.replaceAll("ஹ்", "`;");
		content = content.replaceAll("ஹ", "`");

		// In the replacement, "\\\\" is the Java text of two backslashes, which replaceAll emits
		// as one backslash, so ஷௌ becomes the three characters n, backslash, s.
		content = content.replaceAll("ஷௌ", "n\\\\s");
		content = content.replaceAll("ஷோ", "N\\\\h");
		content = content.replaceAll("ஷொ", "n\\\\h");
		content = content.replaceAll("ஷா", "\\\\h");
		content = content.replaceAll("ஷி", "\\\\p");
		content = content.replaceAll("ஷீ", "\\\\P");
		content = content.replaceAll("ஷு", "\\\\{");
		content = content.replaceAll("ஷூ", "\\\\_");
		content = content.replaceAll("ஷெ", "n\\\\");
		content = content.replaceAll("ஷே", "N\\\\");
		content = content.replaceAll("ஷை", "i\\\\");
		content = content.replaceAll("ஷ்", "\\\\;");
		content = content.replaceAll("ஷ", "\\\\");

		content = content.replaceAll("ஸௌ", "n]s");
		content = content.replaceAll("ஸோ", "N]h");
		content = content.replaceAll("ஸொ", "n]h");
		content = content.replaceAll("ஸா", "]h");
		content = content.replaceAll("ஸி", "]p");
		content = content.replaceAll("ஸீ", "]P");
		content = content.replaceAll("ஸு", "]{");
		content = content.replaceAll("ஸூ", "]_");
		content = content.replaceAll("ஸெ", "n]");
		content = content.replaceAll("ஸே", "N]");
		content = content.replaceAll("ஸை", "i]");
		content = content.replaceAll("ஸ்", "];");
		content = content.replaceAll("ஸ", "]");

		content = content.replaceAll("அ", "m");
		content = content.replaceAll("ஆ", "M");
		// இ becomes ",", the code MeezanToUnicode reads back as இ; a punctuation comma was already
		// moved to ">" at the start, so the two cannot be confused.
		content = content.replaceAll("இ", ",");
		content = content.replaceAll("ஈ", "<");
		content = content.replaceAll("உ", "c");
		content = content.replaceAll("ஊ", "C");
		content = content.replaceAll("எ", "v");
		content = content.replaceAll("ஏ", "V");
		content = content.replaceAll("ஐ", "I");
		content = content.replaceAll("ஒ", "x");
		content = content.replaceAll("ஓ", "X");
		// ஔ becomes "xs", the same pair MeezanToUnicode takes as ஔ before it removes every
		// remaining "s".
		content = content.replaceAll("ஔ", "xs");
		content = content.replaceAll("ஃ", "/");
		content = content.replaceAll("ஸ்ரீ", "=");
		
		content = content.replaceAll("பூ", "G+");
		content = content.replaceAll("யூ", "A+");
		
		
		content = content.replaceAll("ஹு", "`{");
		content = content.replaceAll("ஜு", "[{");
		content = content.replaceAll("ஸு", "]{");
		content = content.replaceAll("ஷு", "\\\\{");
		
		// Vowel signs still present here were not caught by a consonant pattern above, and are
		// mapped on their own. Example: a decomposed கொ, stored as க, then the e sign, then the aa
		// sign, misses "கொ" but matches "கெ". That gives "nf" plus a loose aa sign, which this
		// rule turns into "h", so the result is again "nfh".
		content = content.replaceAll("ா", "h");
		content = content.replaceAll("ெ", "n");
		content = content.replaceAll("ே", "N");
		content = content.replaceAll("ை", "i");
		content = content.replaceAll("ு", "{");
		content = content.replaceAll("ூ", "_");
		content = content.replaceAll("ி", "p");
		content = content.replaceAll("ீ", "P");
		
		
		return content;

	}
}
