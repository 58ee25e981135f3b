/*
 * Holds the fixed content shown in the list: the constructor appends eleven texts to descriptions
 * and then builds one ThreeStrings per text in items, each made of a title, an empty string and
 * the description at the same index. The two lists are matched purely by position, so items.get(i)
 * uses descriptions.get(i) for i from 0 to 10, and inserting or removing a description shifts
 * every later pairing. Nothing is loaded from outside; both lists are complete once the
 * constructor returns.
 */
package app.list;

import java.util.ArrayList;

public class ContentData
{
    /**
     * Rows in display order, filled by the constructor in the order of the add calls at its end.
     */
    public ArrayList<ThreeStrings> items = new ArrayList<>();

    /**
     * Body texts, indexed in the same order as items.
     */
    public ArrayList<String> descriptions = new ArrayList<>();

    public ContentData()
    {

        // Index 0, read by the first items entry; its two leading spaces are stored as part of the
        // text.
        descriptions
                .add("  Welcome to Free ShareChat Tips ShareChat show is accessible in all the world, and has more than 28,000 hours of video content that incorporates appears from channels like MTV, Nickelodeon and Colors.");

        // Index 1, paired with the Introduction entry; a single paragraph with no line breaks, so
        // wrapping is left to whatever displays it.
        descriptions
                .add(" ShareChat is an Indian subscription video on demand (SVOD) service. Launched in March 2016, forms the online arm of Viacom 18. It is Viacom18's advertising-led video-on-demand platform that is available as an app for iOS, Kaios (Jiophone) and Android users, and a website for desktop consumption. ShareChat is available only in India, and hosts over 40,000 hours of video content that includes shows from channels like MTV, Nickelodeon and Colors. Content is also available in multiple languages like Kannada, Marathi, Bengali, Gujarati and Tamil.");

        // Index 2, paired with the Programming entry; the add calls must stay in this order
        // because the items below fetch texts by position rather than by any key.
        descriptions
                .add(" ShareChat has content from Colors TV, MTV India, Nickelodeon India and other Viacom 18 owned television channels. It also hosts many Bollywood films for streaming. It has produced several 'ShareChat Original' shows for streaming as well. In the children's segment, it is working on shows in Malayalam and Telugu.");

        // Index 3, paired with the Channels entry: a numbered list of 25 lines built by
        // concatenating one literal per line, each ending in a newline, with one extra blank line
        // after the last.
        descriptions
                .add("Following are the channels owned\n" +
                        "by Viacom 18:\n" +
                        "1. Colors Hindi\n" +
                        "2. MTV\n" +
                        "3. ShareChat Originals\n" +
                        "4. Nickelodeon\n" +
                        "5. Vhi\n" +
                        "6. Colors Infinity\n" +
                        "7. MTV Beats\n" +
                        "8. Colors Telugu\n" +
                        "9. Colors Kannada\n" +
                        "10. Colors SUPER\n" +
                        "11. Colors Tamil\n" +
                        "12. Colors Marathi\n" +
                        "13. Colors Bangla\n" +
                        "14. Colors Gujarathi\n" +
                        "15. CNN-News18\n" +
                        "16. Firstpost\n" +
                        "17. News18 India\n" +
                        "18. News18 Bangla\n" +
                        "19. News18 Gujarati\n" +
                        "20. News18 UP Uttarakhand\n" +
                        "21. News18 MP Chhattisgarh\n" +
                        "22. News18 Rajasthan\n" +
                        "23. News18 Bihar Jharkhand\n" +
                        "24. ShareChat eSports\n" +
                        "25. VICE\n\n");

        // Index 4, the fifth entry; it starts with a newline and two spaces, holds 15 numbered
        // lines, and its last line has no trailing newline, unlike index 3.
        descriptions
                .add("\n  Following are the shows only hosted\n" +
                        "by ShareChat:\n" +
                        "1. Chinese Bhasads\n" +
                        "2. Soadies\n" +
                        "3. Sinskaari\n" +
                        "4. Badman\n" +
                        "5. Shaadi Boys\n" +
                        "6. It's Not That Simple\n" +
                        "7. Untag\n" +
                        "8. Yo Ke Hua Bro\n" +
                        "9. Time Out\n" +
                        "10. Silsila Badalte Rishton Ka\n" +
                        "11. Stupid Man Smart Phone\n" +
                        "12. Feet Up With The Stars\n" +
                        "13. Shortcuts\n" +
                        "14. Its Not That Simple\n" +
                        "15. Fuh Se Fantasy");

        // Index 5, the sixth entry: a heading line followed by two numbered lists that each
        // restart at 1, three points then five, and it ends in a trailing space rather than a
        // newline.
        descriptions
                .add("  All New ShareChat Kids!\n" +
                        "Subscribe to enjoy your favorite toon shows, best e-books, handpicked audio stories and fun quizzes, all at one place! Subscribe at 7800/Year ShareChat Kids Member Privileges:\n" +
                        "1. An ad free, safe and secure environment for your kids to have fun and learn\n" +
                        "2. Access to world class kids shows, books, stories & games curated by experts \n" +
                        "3. Enjoy ShareChat Kids on your mobile, tablet and TV. Know more about ShareChat Kids\n" +
                        "1. 5000+ hours of popular Indian and International shows across 200+ toons\n" +
                        "2. 500+ best-selling children's books from the world's top authors\n" +
                        "3. To a handpicked library of 150+ audio stories to fire up your child's imagination\n" +
                        "4. With 5000+ exciting educational quizzes and make learning fun for your child\n" +
                        "5. Track the skills that your child is developing while also supervising their activities on the app, through the dedicated Parent Zone. ");

        descriptions
                .add("What\u2019s the catch? Well,\n ShareChat is an ad-supported platform,\n which means you\u2019ll have to deal with the occasional advertisement popping up during your binge-watch sessions. Ads can be annoying, but they\u2019re a small price to pay for access to ShareChat\u2019s impressive content catalogue\n");

        // Index 7, paired with the Compatibility entry; one paragraph ending in a single newline.
        descriptions
                .add("Unlike rivals like Netflix and Amazon, which are available on everything from computers to game consoles, ShareChat keeps things simple. Users can access the platform via the web using a laptop or PC, or download the ShareChat app on their mobile device (smartphone or tablet) from the App Store or Google Play. On the same note, the service is available on the big screen as well, so you can watch your favourite shows and movies in style. You can use Chromecast or Fire TV to access ShareChat content on your television. The list of compatible devices is expected to grow in the future, with ShareChat currently working on developing apps for Windows phones, Apple TV and Android TV.\n");

        // Index 8, the ninth entry, joined from three literals with +; the text is hard-wrapped
        // with newlines into short lines, so the stored breaks, not the layout, shape how it
        // reads.
        descriptions
                .add("   Watch live ShareChat show TV on your\ndevice! This Mobile TV app loads a\ndatabase of TV channels compatible\nwith your mobile device. Simply\nchoose a TV channel, click play icon\nand watch TV wherever you are\nwhenever you want for free!\n" +
                        "Guide for ShareChat show tv Channels App\nprovides you a more than list of all Jio\ntv live Channels with Channel Number,\nJio TV allows you to watch Live TV\nchannels & past 7 days programs on\nany device, any time.\nWe have got all your favourite\nchannels : Colors, Star TV, Star Plus,\nStar Sports, Star Movies Select, Life\nOK, Movies OK,\nAsianet, Suvarna, Sony Sab, Sony\nMAX, Sony MIX, Sony Pal, Sony ESPN,\nSony Six, Zee TV, & TV, Ten Golf, Sun\nTV, Surya TV, Kiran TV, Gemini TV,\nETV, News 18, Discovery, Animal\nPlanet, TLC, Aaj Tak, Headlines\nToday, NDTV, ABP News, Star Jalsha,\nStar Pravah, K TV, Pogo, Nick, onam\nprogrammes\n" +
                        "Cartoon Network, Toonami, MTV,\nFood Food, Raj TV, PTC and many\nmore channels.");

        // Index 9: a short list of show names one per line, then hard-wrapped guide text and a
        // two-item note; it has no trailing newline.
        descriptions
                .add(" All Shows\n" +
                        "1760 Saasumaa\n" +
                        "1760 Sasubai\n" +
                        "2MAD\n" +
                        "Aa Family Comedy Che\n" +
                        "Aaj Kay Special\n" +
                        "Aali Lahar Kela Kahar\n" +
                        "Aamchya Gharaat Sunbai Jorat\n" +
                        "Aawaz\n" +
                        "Abbulish\n" +
                        "Agnisakshi\n" +
                        "Live ShareChat show Tv Guide is a tutorial\n" +
                        "and guide application that teach you\n" +
                        "how to Watch Live TV, Movies, Live ISL\n" +
                        "channels, Live big boss, Kids Shows,\n" +
                        "News, Comedy Clips, Catch-up,\n" +
                        "Video on Demand (VOD), Originals,\n" +
                        "Music and much more in all different\n" +
                        "languages - English, Arabic, French,\n" +
                        "Spanish, Russian, Japanese, Korean,\n" +
                        "Chinese, Urdu, Hindi, Tamil, Telugu,\n" +
                        "Malayalam and Kannada. View it\n" +
                        "anytime, anywhere on your Anroid\n" +
                        "Mobile.\n" +
                        "Note (Make sure you have the\n" +
                        "following for the working of this app):\n" +
                        "- Active internet connection\n" +
                        "- External video player to watch live streams.");

        // Index 10, the last description and the highest index the items below read; section
        // headings end in a colon, and every concatenated literal ends in a newline except the
        // last.
        descriptions
                .add("Music:\n" +
                        "Music lovers rejoice: Watch MTV\n" +
                        "Unplugged, Coke Studio, Rising Star\n" +
                        "and more!\n" +
                        "Regional TV Shows:\n" +
                        "Fans can enjoy regional favourites like\n" +
                        "Color's Kannada's Agnisakshi, Radha\n" +
                        "Ramana, Seetha Vallabha, Lakshmi\n" +
                        "Baramma, Mangala Gowri Maduve,\n" +
                        "Maja Talkies S02; Colors Marathi's\n" +
                        "Bigg Boss Marathi, He Mann Baware,\n" +
                        "Ghadge & Suun; Colors Gujarati's\n" +
                        "Rasoi Show, Savaaj; Colors Bangla's\n" +
                        "Resham Jhanpi and Ki Kore Toke\n" +
                        "Bolbo\n" +
                        "Extras and Exclusive content:\n" +
                        "Besides full episodes, ShareChat has\n" +
                        "short-format entertainment which in-\n" +
                        "clude mini clips, promos, mashups &\n" +
                        "playlists, music videos, etc. A special\n" +
                        "version of this is Unseen Undekha - a\n" +
                        "collection of behind-the-scenes clips\n" +
                        "from reality shows like Roadies, Bigg\n" +
                        "Boss and other reality shows released\n" +
                        "exclusively.");

        // Each entry takes the row title first, an empty string in the middle in all eleven
        // entries, and the description at the same index last; ContentAdapter shows each entry's
        // label.
        items.add(new ThreeStrings("Welcome to Free ShareChat", "", descriptions.get(0)));
        items.add(new ThreeStrings("Introduction", "", descriptions.get(1)));
        items.add(new ThreeStrings("Programming", "", descriptions.get(2)));
        items.add(new ThreeStrings("Channels", "", descriptions.get(3)));
        items.add(new ThreeStrings("ShareChat Originals", "", descriptions.get(4)));
        items.add(new ThreeStrings("ShareChat Fun", "", descriptions.get(5)));
        items.add(new ThreeStrings("Platform", "", descriptions.get(6)));
        items.add(new ThreeStrings("Compatibility", "", descriptions.get(7)));
        // The last three titles differ only in the trailing number and spacing, with two spaces
        // after the colon in the first, so rows are told apart by that suffix.
        items.add(new ThreeStrings("ShareChat:  Free 2020  1", "", descriptions.get(8)));
        items.add(new ThreeStrings("ShareChat: Free 2020  2", "", descriptions.get(9)));
        // Index 10 is the last valid description; a twelfth item needs a twelfth description added
        // first, or get throws IndexOutOfBoundsException.
        items.add(new ThreeStrings("ShareChat: Free 2020  3", "", descriptions.get(10)));
    }
}
