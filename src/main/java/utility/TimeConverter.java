package utility;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Conversioni di date e orari usate dai DAO che generano i dati di prova.
 */
public class TimeConverter {

	private static final Random random = new Random();

	/**
	 * Una data a caso tra il primo gennaio di fromYear e il 31 dicembre di toYear.
	 */
	public static LocalDate createRandomDate(int fromYear, int toYear) {
		long inizio = LocalDate.of(fromYear, 1, 1).toEpochDay();
		long fine = LocalDate.of(toYear, 12, 31).toEpochDay();
		return LocalDate.ofEpochDay(inizio + (long) (random.nextDouble() * (fine - inizio + 1)));
	}

	/**
	 * count orari a caso, con l'ora tra fromHour e toHour compresi, in ordine crescente.
	 */
	public static List<Time> createTimeOrderedList(int count, int fromHour, int toHour) {
		List<Time> orari = new ArrayList<Time>();
		for (int i = 0; i < count; i++)
			orari.add(Time.valueOf(LocalTime.of(fromHour + random.nextInt(toHour - fromHour + 1),
					random.nextInt(60), random.nextInt(60))));
		Collections.sort(orari);
		return orari;
	}

	/**
	 * I millisecondi del giorno day all'ora time.
	 */
	public static long fromDateTimeToTimestamp(Date day, Time time) {
		return Timestamp.valueOf(LocalDateTime.of(day.toLocalDate(), time.toLocalTime())).getTime();
	}

	/**
	 * Il Timestamp di ms millisecondi.
	 */
	public static Timestamp getTimestamp(String ms) {
		return new Timestamp(Long.parseLong(ms));
	}
}
