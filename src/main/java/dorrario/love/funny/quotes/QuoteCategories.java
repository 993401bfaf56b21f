/*
 * Holds the fixed quote texts as public static arrays, one per category, plus a second set of
 * numbered names that point at the same arrays. The quote list reads a category through the named
 * fields and the pager through the numbered ones. Both reach the same quotes because each numbered
 * field is the very array of its named counterpart. The tests rely on this when they open the
 * pager with eleventhCategory[1] and expect inspirational[1] on screen.
 */
package dorrario.love.funny.quotes;

/**
 * The quotes of the eleven categories. The quote list names them friendship..inspirational and
 * the pager firstCategory..eleventhCategory, in the same order: one array under both names.
 */
public class QuoteCategories {

    /**
     * Each category holds three quotes. A list shows as many rows as its array has entries, and a
     * tapped row's index is the index the pager receives, so reordering entries changes which
     * quote an index opens.
     */
    public static final String[] friendship = {
        "A friend is someone who laughs at your jokes even when they are not funny.",
        "Good friends share their fries without being asked.",
        "True friends know your worst stories and still answer your calls."};
    public static final String[] love = {
        "Love is sharing the last slice and pretending you are full.",
        "You had me at hello and kept me at breakfast.",
        "Home is wherever you are."};
    public static final String[] romantic = {
        "Every sunset is better with you beside me.",
        "I would walk in the rain with you any day.",
        "You are my favourite notification."};
    public static final String[] cuteStatus = {
        "Sweet as sugar, twice as sassy.",
        "Running on coffee and cuddles.",
        "Smile: it confuses people."};
    public static final String[] anniversary = {
        "Another year of putting up with me: you deserve a medal.",
        "Happy anniversary to my favourite person to annoy.",
        "One more year of us, and counting."};
    public static final String[] breakup = {
        "Some chapters end so better ones can begin.",
        "I did not lose you; you lost me.",
        "Healing is not linear, but it is worth it."};
    public static final String[] emotional = {
        "Some hearts speak loudest in silence.",
        "Tears are words the heart cannot say.",
        "Missing someone is love with nowhere to go."};
    public static final String[] funny = {
        "I am not lazy, I am on energy-saving mode.",
        "My bed and I are perfect for each other.",
        "I followed my heart and it led me to the fridge."};
    public static final String[] goodday = {
        "Good morning: today is a fresh page.",
        "Make today so good that yesterday gets jealous.",
        "A good day starts with a grateful heart."};
    public static final String[] sorry = {
        "I am sorry; my pride talked before my heart could.",
        "Forgive me, I miss your smile.",
        "Sorry is small, but I mean all of it."};
    public static final String[] inspirational = {
        "Small steps every day add up to big changes.",
        "Believe you can and you are halfway there.",
        "Fall seven times, stand up eight."};

    /**
     * Each alias gets the same array reference, not a copy, so an element written through either
     * name is seen through the other. These lines must stay below the named arrays: static fields
     * initialize in textual order, and an alias declared above its array would be null.
     */
    public static final String[] firstCategory = friendship;
    public static final String[] secondCategory = love;
    public static final String[] thirdCategory = romantic;
    public static final String[] fourthCategory = cuteStatus;
    public static final String[] fifthCategory = anniversary;
    public static final String[] sixthCategory = breakup;
    public static final String[] seventhCategory = emotional;
    public static final String[] eighthCategory = funny;
    public static final String[] ninthCategory = goodday;
    public static final String[] tenthCategory = sorry;
    public static final String[] eleventhCategory = inspirational;
}
