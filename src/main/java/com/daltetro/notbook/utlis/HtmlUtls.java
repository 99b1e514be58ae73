/*
 * Parses an HTML string with Jsoup and prints three passes over the same document to standard
 * output. It prints the text of every p element, then each a element that has an href as its text
 * and URL, then the text of the p elements under the element whose id is content.
 */
package com.daltetro.notbook.utlis;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class HtmlUtls {
    public static class HtmlParserExample {
        public static void parseHtml(String htmlString) {
            Document document = Jsoup.parse(htmlString);
            // 解析标签、元素等
            Elements pElements = document.select("p"); // 获取所有的 <p> 标签元素
            for (Element pElement : pElements) {
                System.out.println(pElement.text()); // 打印元素的文本内容
            }

            // 解析属性
            Elements linkElements = document.select("a[href]"); // 获取所有带href属性的 <a> 标签元素
            for (Element linkElement : linkElements) {
                String link = linkElement.attr("href");
                System.out.println("Link: " + linkElement.text() + " - " + link); // 打印链接文本和URL
            }

            // 使用CSS选择器进行解析
            Elements divElements = document.select("#content p"); // 获取id为content的元素下的所有<p>子元素
            // The descendant selector matches p at any depth under #content, so these paragraphs
            // were already printed in the first pass.
            for (Element divElement : divElements) {
                System.out.println(divElement.text()); // 打印元素的文本内容
            }
        }
    }
}
