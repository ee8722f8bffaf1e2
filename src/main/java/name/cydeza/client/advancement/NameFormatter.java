package name.cydeza.client.advancement;

/**
 * Turns a criterion key as the game sends it, such as {@code minecraft:dark_forest}, into the text
 * the tracker panel shows, such as {@code Dark Forest}.
 */
public class NameFormatter
{
    /**
     * Drops the namespace before the colon, makes underscores spaces and capitalises each word.
     */
    public static String format(String criteria)
    {
        String path = criteria.substring(criteria.indexOf(':') + 1);
        StringBuilder name = new StringBuilder();
        for (String word : path.split("_"))
        {
            if (word.isEmpty())
                continue;
            if (!name.isEmpty())
                name.append(' ');
            name.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        return name.toString();
    }
}
