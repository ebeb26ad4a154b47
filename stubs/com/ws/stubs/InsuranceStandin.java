// Stand-in for the HepStar insurance API server (XML; the policy resend answers JSON, the schedule a PDF).
package com.ws.stubs;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.Period;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InsuranceStandin implements Standin {

	/** ID, Type, Scope, Name, daily rate per insured (AED); insureds of 65 or more pay double. */
	static final String[][] PRODUCTS = { { "TRV001", "Travel", "Single", "Travel Basic", "4.50" },
			{ "TRV002", "Travel", "Annual", "Travel Plus", "7.25" }, { "GAD001", "Gadget", "Single", "Gadget Cover", "1.50" } };
	/** Policies by number: product ID, total, email, insured names, status. */
	static final Map<String, String[]> POLICIES = new ConcurrentHashMap<String, String[]>();

	@Override
	public String[] hosts() {
		return new String[] { "api.hepstar.com" };
	}

	@Override
	public void handle(HttpExchange ex) throws IOException {
		String rq = Standin.body(ex), path = ex.getRequestURI().getPath(), no = path.replaceFirst(".*/", "");
		String[] p = POLICIES.get(no);
		if (path.startsWith("/schedule/"))
			Standin.reply(ex, p == null ? 404 : 200, p == null ? "text/plain" : "application/pdf", p == null ? ("No policy " + no).getBytes()
					: pdf("HepStar policy schedule " + no + ": " + p[3] + ", product " + p[0] + ", " + p[1] + " AED, " + p[4]), false);
		else if (path.startsWith("/policyresend/"))
			Standin.reply(ex, 200, "application/json", "{\"policyNumber\":\"" + no + "\",\"email\":\"" + Standin.text(rq, "Email")
					+ "\",\"status\":\"" + (p == null ? "Policy not found" : "Sent") + "\"}");
		else
			Standin.reply(ex, 200, "text/xml; charset=utf-8", answer(path, rq));
	}

	static String answer(String path, String rq) {
		StringBuilder s = new StringBuilder();
		// The list is always the three fixed PRODUCTS, whatever the request asks for, while
		// HepStar answers from its own catalogue.
		if (path.endsWith("/products")) {
			for (String[] p : PRODUCTS)
				s.append("<ProductDetailedInformation>").append(info(p)).append("</ProductDetailedInformation>");
			s.insert(0, "<ProductDetailedInformations>").append("</ProductDetailedInformations>");
		}
		else if (path.endsWith("/priced") && !rq.contains("<Insureds>")) {
			String[] p = product(Standin.text(rq, "ID"));
			if (p == null)
				return error(404, "Unknown product", "Product " + Standin.text(rq, "ID") + " not found");
			s.append("<ProductDetailedInformation>").append(info(p).replace("</ProductInformation>", "<PriceDetails><PriceDetail Currency=\"AED\"><BaseAmount Type=\"PerDay\" "
					+ "Limit=\"0\" Lowerlimit=\"0\">" + p[4] + "</BaseAmount></PriceDetail></PriceDetails>" + insurer() + covers(p) + "</ProductInformation>"))
					.append("</ProductDetailedInformation>");
		} else if (path.endsWith("/priced"))
			price(rq, s);
		else if (path.endsWith("/policyissue") || path.endsWith("/policyamend")) {
			boolean amend = path.endsWith("/policyamend");
			String old = amend ? Standin.text(rq, "Policy") : null;
			if (amend && !active(old))
				return error(404, "Policy not found", "Policy " + old + " is not active");
			float all = 0;
			s.append("<Policies>");
			for (String pr : all(rq, "<PolicyRequest>(.*?)</PolicyRequest>", 1)) {
				String[] p = product(Standin.text(pr, "ProductID"));
				if (p == null)
					return error(400, "Invalid request", "Product " + Standin.text(pr, "ProductID") + " not found");
				String start = Standin.text(pr, "StartDate"), names = "", no = "HP" + Standin.next();
				float total = 0;
				s.append("<Policy><Insureds>");
				for (String in : all(pr, "<Insured (ID=\"[^\"]*\")[^>]*>(.*?)</Insured>", 0)) {
					String dob = Standin.text(in, "DOB");
					int age = Period.between(LocalDate.parse(dob), LocalDate.parse(start)).getYears();
					total += rate(p, age) * days(pr);
					names += (names.isEmpty() ? "" : ", ") + Standin.text(in, "Firstname") + " " + Standin.text(in, "Surname");
					s.append(in.replaceFirst("</Insured>$", "<DateOfBirth>" + dob + "</DateOfBirth><Age>" + age + "</Age></Insured>"));
				}
				String email = Standin.text(pr, "Email"), cur = "AED", t = String.format("%.2f", total);
				all += total;
				POLICIES.put(no, new String[] { p[0], t, email, names, "Issued" });
				s.append("</Insureds><Contact><Address>").append(pr.replaceAll("(?s).*<Address>(.*)</Address>.*", "$1"))
						.append("</Address><Phones><Phone Type=\"").append(Standin.attr(pr, "Phone", "Type")).append("\"><AreaCode>")
						.append(Objects.toString(Standin.text(pr, "AreaCode"), "")).append("</AreaCode><CountryCode>").append(Objects.toString(Standin.text(pr, "CountryCode"), ""))
						.append("</CountryCode><Number>").append(Standin.text(pr, "Number")).append("</Number></Phone></Phones><Email>").append(email)
						.append("</Email></Contact>").append(pr.replaceAll("(?s).*(<TravelInformation>.*</TravelInformation>).*", "$1"))
						.append("<PolicyInformation><IssueDate>").append(LocalDate.now()).append("</IssueDate><TransactionReference>TR").append(Standin.next())
						.append("</TransactionReference><PolicyNumber>").append(no).append("</PolicyNumber><PolicyRulesURL>https://api.hepstar.com/rules/").append(p[0])
						.append("</PolicyRulesURL><Price>").append(t).append("</Price><Discount>0.00</Discount><TotalPrice>").append(t).append("</TotalPrice><Currency>")
						.append(cur).append("</Currency><ProductCode>").append(p[0]).append("</ProductCode><ProductName>").append(p[3]).append("</ProductName><ProductScope>")
						.append(p[2]).append("</ProductScope><ProductType>").append(p[1]).append("</ProductType><PolicyDocuments><PolicyScheduleDownload>https://api.hepstar.com/schedule/")
						.append(no).append("</PolicyScheduleDownload><PolicyCertificateDownload>https://api.hepstar.com/certificate/").append(no)
						.append("</PolicyCertificateDownload></PolicyDocuments>").append(amend ? "<ConvertedPricing><Currency>" + cur + "</Currency><Discount>0</Discount><Price>" + t
								+ "</Price><TotalPrice>" + t + "</TotalPrice></ConvertedPricing>" : "").append("</PolicyInformation></Policy>");
			}
			if (amend)
				POLICIES.get(old)[4] = "Cancelled";
			s.append("<PoliciesInformation><AccountTransactions><AccountTransaction Currency=\"AED\" FeeDescription=\"Premium\" FeeType=\"Premium\">")
					.append(String.format("%.2f", all)).append("</AccountTransaction></AccountTransactions></PoliciesInformation></Policies>");
		} else if (path.endsWith("/policycancel")) {
			String no = Standin.text(rq, "Policy");
			if (!active(no))
				return error(404, "Policy not found", "Policy " + no + " is not active");
			String[] p = POLICIES.get(no);
			p[4] = "Cancelled";
			s.append("<CancellationAmount>").append(p[1]).append("</CancellationAmount><Cancelled>true</Cancelled><PolicyNumber>").append(no)
					.append("</PolicyNumber><TransactionAmount>-").append(p[1]).append("</TransactionAmount><transactionreference>TR").append(Standin.next())
					.append("</transactionreference>");
		}
		return "<Response><Status><Code>200</Code><Description>OK</Description></Status><ResponseParameters>" + s + "</ResponseParameters></Response>";
	}

	/** One package per product, each insured priced by age and the days travelled. */
	static void price(String rq, StringBuilder s) {
		long days = days(rq);
		String start = Standin.text(rq, "StartDate"), travel = rq.replaceAll("(?s).*<TravelInformation>(.*)</TravelInformation>.*", "$1");
		s.append("<Packages>");
		for (String[] p : PRODUCTS) {
			StringBuilder ins = new StringBuilder(), each = new StringBuilder(), base = new StringBuilder();
			float total = 0;
			for (String in : all(rq, "<Insured ID=\"([^\"]*)\">(.*?)</Insured>", 0)) {
				String id = in.replaceFirst("(?s)<Insured ID=\"([^\"]*)\".*", "$1"), age = Standin.text(in, "Age");
				float one = rate(p, Integer.parseInt(age)) * days;
				total += one;
				ins.append(in.replaceFirst("<Age>", "<DOB>" + LocalDate.parse(start).minusYears(Integer.parseInt(age)) + "</DOB><Age>"));
				base.append("<BaseAmount Type=\"Insured").append(id).append("\" Limit=\"0\" Lowerlimit=\"0\">").append(String.format("%.2f", one)).append("</BaseAmount>");
				each.append("<InsuredPriceDetail ID=\"").append(id).append("\"><PriceDetail Currency=\"AED\" Type=\"Insured\"><BaseAmount>").append(String.format("%.2f", one))
						.append("</BaseAmount><Days>").append(days).append("</Days><Segments>").append(Standin.texts(rq, "Airline").size())
						.append("</Segments><TotalAmount>").append(String.format("%.2f", one)).append("</TotalAmount></PriceDetail></InsuredPriceDetail>");
			}
			String t = String.format("%.2f", total);
			s.append("<Package><PriceDetails><PriceDetail Type=\"Total\" Currency=\"AED\">").append(t).append("</PriceDetail></PriceDetails><PricedProduct>")
					.append(info(p).replace("</ProductInformation>", "<Details>" + p[3] + " for " + days + " days</Details><CriteriasConnectedInsured/>"
							+ "<inpathcontent><details><item0>" + p[3] + "</item0><item1>" + days + " days from " + start + "</item1></details><optout>No thanks</optout>"
							+ "<declaration><item1>I accept the " + p[3] + " terms</item1></declaration><optin>Add " + p[3] + " for " + t + " AED</optin>"
							+ "<benefitslink>https://api.hepstar.com/benefits/" + p[0] + "</benefitslink><productname>" + p[3] + "</productname></inpathcontent>"
							+ covers(p) + insurer() + "</ProductInformation>"))
					.append("<Insureds>").append(ins).append("</Insureds><TravelInformation>").append(travel.replaceAll("</?FlightInformations>", ""))
					.append("</TravelInformation><PriceDetails><PriceDetail Currency=\"AED\" Type=\"Total\">").append(base)
					.append("</PriceDetail></PriceDetails><InsuredPriceDetails>").append(each).append("</InsuredPriceDetails></PricedProduct></Package>");
		}
		s.append("</Packages>");
	}

	static String info(String[] p) {
		return "<ProductInformation><ID>" + p[0] + "</ID><Type>" + p[1] + "</Type><Scope>" + p[2] + "</Scope><Name>" + p[3] + "</Name><Country>AE</Country></ProductInformation>";
	}

	static String covers(String[] p) {
		return "<productcovers><productcover><header>Medical expenses</header><currency>AED</currency><amount>" + Math.round(Float.parseFloat(p[4]) * 100000)
				+ "</amount><productcovercatergory><header>Medical</header><ordervalue>1</ordervalue></productcovercatergory></productcover></productcovers>"
				+ "<ProductMedia><PolicyWording>https://api.hepstar.com/wording/" + p[0] + "</PolicyWording></ProductMedia>";
	}

	static String insurer() {
		return "<Insurer><InsurerCode>HSU</InsurerCode><InsurerName>HepStar Underwriting</InsurerName><Logo>https://api.hepstar.com/logo.png</Logo><Contact><Address>"
				+ "<Text>1 Main Street</Text><Province>Dubai</Province><City>Dubai</City><Country>AE</Country><PostalCode>00000</PostalCode></Address>"
				+ "<Email>claims@hepstar.com</Email><Phones>+971 4 000 0000</Phones></Contact></Insurer>";
	}

	static String[] product(String id) {
		for (String[] p : PRODUCTS)
			if (p[0].equals(id))
				return p;
		return null;
	}

	static float rate(String[] p, int age) {
		return Float.parseFloat(p[4]) * (age >= 65 ? 2 : 1);
	}

	static long days(String rq) {
		return ChronoUnit.DAYS.between(LocalDate.parse(Standin.text(rq, "StartDate")), LocalDate.parse(Standin.text(rq, "EndDate"))) + 1;
	}

	static boolean active(String no) {
		return no != null && POLICIES.containsKey(no) && !"Cancelled".equals(POLICIES.get(no)[4]);
	}

	static List<String> all(String xml, String regex, int group) {
		List<String> found = new ArrayList<String>();
		for (Matcher m = Pattern.compile(regex, Pattern.DOTALL).matcher(xml); m.find();)
			found.add(m.group(group));
		return found;
	}

	static String error(int code, String description, String error) {
		return "<Response><Status><Code>" + code + "</Code><Description>" + description + "</Description><Errors><Error>" + error
				+ "</Error></Errors></Status></Response>";
	}

	/** A one-page PDF showing the text. */
	static byte[] pdf(String text) {
		String content = "BT /F1 11 Tf 40 760 Td (" + text + ") Tj ET";
		String[] objects = { "<</Type/Catalog/Pages 2 0 R>>", "<</Type/Pages/Kids[3 0 R]/Count 1>>",
				"<</Type/Page/Parent 2 0 R/MediaBox[0 0 612 792]/Resources<</Font<</F1 4 0 R>>>>/Contents 5 0 R>>",
				"<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>", "<</Length " + content.length() + ">>stream\n" + content + "\nendstream" };
		StringBuilder s = new StringBuilder("%PDF-1.4\n"), xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
		for (int i = 0; i < objects.length; i++) {
			xref.append(String.format("%010d 00000 n \n", s.length()));
			s.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
		}
		int at = s.length();
		s.append(xref).append("trailer\n<</Size 6/Root 1 0 R>>\nstartxref\n").append(at).append("\n%%EOF\n");
		return s.toString().getBytes(StandardCharsets.ISO_8859_1);
	}
}
