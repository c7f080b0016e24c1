/*
 * Drives ValidatorCommand through commands whose annotated fields cover each sourcing path:
 * conversion, fallback keys and sources, producers, optional and empty values, collection cloning,
 * validators, logging and request attributes. Each test fills a Hashtable stored as the
 * FORM_ITEM_STRING attribute, so MultipartHttpServletHelper reads it instead of request
 * parameters. It then runs execute() and checks the fields, the request attributes or the joined
 * ValidationException message. The failure tests cover the default message with fail-fast,
 * per-field annotations that replace the message and let sourcing go on, and exceptions outside
 * the caught types escaping unwrapped.
 */
package org.gardevan.soenea.domain.command.impl;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.gardevan.soenea.application.servlet.dispatcher.MultipartHttpServletHelper;
import org.gardevan.soenea.domain.command.impl.annotation.SetInRequestAttribute;
import org.gardevan.soenea.domain.command.impl.exceptioncatchingannotations.ClassCast;
import org.gardevan.soenea.domain.command.impl.exceptioncatchingannotations.NumberFormat;
import org.gardevan.soenea.domain.command.impl.exceptioncatchingannotations.Validation;
import org.gardevan.soenea.domain.command.validator.ValidateWith;
import org.gardevan.soenea.domain.command.validator.ValidationException;
import org.gardevan.soenea.domain.command.validator.Validator;
import org.gardevan.soenea.domain.command.validator.source.DoNotCloneAttributeCollection;
import org.gardevan.soenea.domain.command.validator.source.FieldSource;
import org.gardevan.soenea.domain.command.validator.source.IdentityBasedProducer;
import org.gardevan.soenea.domain.command.validator.source.NoLog;
import org.gardevan.soenea.domain.command.validator.source.NotRequired;
import org.gardevan.soenea.domain.command.validator.source.Source;
import org.gardevan.soenea.domain.command.validator.source.UseNullInsteadOfEmpty;
import org.gardevan.soenea.domain.command.validator.source.impl.ParameterSource;
import org.gardevan.soenea.domain.helper.Helper;
import org.gardevan.soenea.domain.producer.IdentityBasedProducerMethod;
import org.junit.Before;
import org.junit.Test;

import test.org.dsrg.soenea.application.MyHttpServletRequest;

public class ValidatorCommandTest {
	public enum Colour { RED, GREEN }

	/**
	 * Yields nothing for any key, so a field that lists it first falls through to the next source.
	 */
	public static class NullSource extends FieldSource {
		public <Type> Type getData(Helper helper, Class<Type> type, String key) {
			return null;
		}
	}

	public static class ListSource extends FieldSource {
		/**
		 * One shared list returned for every key, which lets the tests tell a cloned field from
		 * one holding this very instance.
		 */
		static final List<String> LIST = new ArrayList<String>(Arrays.asList("a", "b"));
		public <Type> Type getData(Helper helper, Class<Type> type, String key) {
			return (Type) LIST;
		}
	}

	/**
	 * Checks a single Integer; the ns case shows each array element is checked, since -2 in {3,
	 * -2} is rejected.
	 */
	public static class Positive extends Validator {
		public <Type> boolean isValidSingleField(Type field) {
			return ((Integer) field) > 0;
		}
	}

	/**
	 * Its method returns StringBuilder, a CharSequence, so it matches the label field, and its
	 * Long parameter makes the id be sourced as a Long.
	 */
	public static class Labels implements org.gardevan.soenea.domain.producer.IdentityBasedProducer {
		@IdentityBasedProducerMethod
		public static StringBuilder label(Long id) {
			return new StringBuilder("#" + id);
		}
	}

	public static class Sourced extends ValidatorCommand {
		boolean processed;
		@Source(keys = "name") String name;
		/**
		 * No missing item exists, so the second key, years, supplies 30.
		 */
		@Source(keys = {"missing", "years"}) int age;
		/**
		 * NullSource gives null, so ParameterSource supplies {1, 2} from the list stored under
		 * ids.
		 */
		@Source(sources = {NullSource.class, ParameterSource.class}, keys = "ids") @ValidateWith(validators = Positive.class) int[] ids;
		@Source(keys = "colour") Colour colour;
		@Source(keys = "id") @IdentityBasedProducer(mapper = Labels.class) CharSequence label;
		/**
		 * count is absent and not required, so the initial 7 stays.
		 */
		@Source(keys = "count") @NotRequired int count = 7;
		/**
		 * The empty nick becomes null and is optional, so "none" stays.
		 */
		@Source(keys = "nick") @NotRequired @UseNullInsteadOfEmpty String nick = "none";
		@Source(sources = ListSource.class) List<String> copied;
		@Source(sources = ListSource.class) @DoNotCloneAttributeCollection List<String> shared;
		/**
		 * Sourced and set as the secret attribute under its own name, but never logged.
		 */
		@Source(keys = "secret") @NoLog @SetInRequestAttribute String secret;
		/**
		 * Not sourced, only set in the request under the name total.
		 */
		@SetInRequestAttribute(attributeName = "total") int total;
		public Sourced(Helper helper) { super(helper); }
		/**
		 * 30 + 2 = 32 is the value later found in the total attribute, which shows attributes are
		 * read after process().
		 */
		public void process() { processed = true; total = age + ids.length; }
	}

	/**
	 * Both fields are required and carry no catching annotation, so the default message and
	 * fail-fast apply.
	 */
	public static class Strict extends ValidatorCommand {
		boolean processed;
		@Source(keys = "age") int age;
		@Source(keys = "name") String name;
		public Strict(Helper helper) { super(helper); }
		public void process() { processed = true; }
	}

	public static class Custom extends ValidatorCommand {
		/**
		 * failFast = false lets sourcing continue after age fails, and every placeholder is
		 * filled, the NumberFormatException message included.
		 */
		@NumberFormat(message = "$FIELD_NAME$/$COMMAND_NAME$/$EXCEPTION_TYPE$/$EXCEPTION_MESSAGE$;", failFast = false) @Source(keys = "age") int age;
		/**
		 * Date is not a type ParameterSource converts, so ClassCastException is caught with the
		 * default message and sourcing goes on.
		 */
		@ClassCast(failFast = false) @Source(keys = "when") Date when;
		/**
		 * -3 fails Positive and the expected text ends with this message, so sourcing stops and
		 * the absent last field is never reported.
		 */
		@Validation(message = "bad $FIELD_NAME$;") @Source(keys = "size") @ValidateWith(validators = Positive.class) int size;
		@Source(keys = "last") String last;
		public Custom(Helper helper) { super(helper); }
		/**
		 * process must not run once any field has failed.
		 */
		public void process() { fail("process ran after a failed field"); }
	}

	public static class Checked extends ValidatorCommand {
		@Source(keys = "n") @ValidateWith(validators = Positive.class) int n;
		@Source(keys = "ns") @ValidateWith(validators = Positive.class) Integer[] ns;
		public Checked(Helper helper) { super(helper); }
		public void process() {}
	}

	public static class Unproduced extends ValidatorCommand {
		/**
		 * Labels has no method whose return type fits Date.
		 */
		@Source(keys = "label") @IdentityBasedProducer(mapper = Labels.class) Date label;
		public Unproduced(Helper helper) { super(helper); }
		public void process() {}
	}

	public static class Unsourced extends ValidatorCommand {
		/**
		 * An empty sources list is reported as MissingSourceException.
		 */
		@Source(sources = {}) String name;
		public Unsourced(Helper helper) { super(helper); }
		public void process() {}
	}

	public static class Coloured extends ValidatorCommand {
		/**
		 * BLUE is not a Colour constant, so Enum.valueOf throws IllegalArgumentException.
		 */
		@Source(keys = "colour") Colour colour;
		public Coloured(Helper helper) { super(helper); }
		public void process() {}
	}

	private MyHttpServletRequest request;
	private Map<String, Object> form;
	private Helper helper;

	@Before
	public void setUp() {
		request = new MyHttpServletRequest();
		form = new Hashtable<String, Object>();
		request.setAttribute(MultipartHttpServletHelper.FORM_ITEM_STRING, form);
		helper = new MultipartHttpServletHelper(request);
	}

	/**
	 * Returns the ValidationException message; any other exception escapes and fails the test, and
	 * a normal return fails it too.
	 */
	private String failure(ValidatorCommand command) throws Exception {
		try {
			command.execute();
		} catch(ValidationException e) {
			return e.getMessage();
		}
		fail("no ValidationException");
		return null;
	}

	@Test
	public void fieldsAreSourcedConvertedAndSetInTheRequest() throws Exception {
		form.put("name", "Ann");
		form.put("years", "30");
		form.put("ids", new ArrayList<String>(Arrays.asList("1", "2")));
		form.put("colour", "GREEN");
		form.put("id", "5");
		form.put("nick", "");
		form.put("secret", "s3");
		final List<String> logged = new ArrayList<String>();
		// Collects the records of the command's logger, named after the command class, to check
		// what was logged.
		Logger.getLogger(Sourced.class.getName()).addHandler(new Handler() {
			public void publish(LogRecord record) { logged.add(record.getMessage()); }
			public void flush() {}
			public void close() {}
		});
		Sourced command = new Sourced(helper);
		command.execute();

		assertTrue(command.processed);
		assertEquals("Ann", command.name);
		assertEquals(30, command.age);
		assertArrayEquals(new int[] {1, 2}, command.ids);
		assertEquals(Colour.GREEN, command.colour);
		assertEquals("#5", command.label.toString());
		assertEquals(7, command.count);
		assertEquals("none", command.nick);
		assertEquals(ListSource.LIST, command.copied);
		assertNotSame(ListSource.LIST, command.copied);
		assertSame(ListSource.LIST, command.shared);
		assertEquals("s3", request.getAttribute("secret"));
		assertEquals(32, request.getAttribute("total"));
		// Logged values have the form field = value.
		assertTrue(logged.contains("name = Ann"));
		for(String message: logged)
			assertFalse(message, message.startsWith("secret"));
	}

	@Test
	public void theFirstFailureStopsWithTheDefaultMessage() throws Exception {
		form.put("age", "abc");
		Strict command = new Strict(helper);
		assertEquals("Field age in Command Strict has had an exception of type NumberFormatException;", failure(command));
		assertFalse(command.processed);

		// The same command is run again: age now converts, so the next failing field, name, is
		// reported.
		form.put("age", "4");
		assertEquals("Field name in Command Strict has had an exception of type RequiredValueMissingException;", failure(command));
	}

	@Test
	public void fieldAnnotationsGiveTheirMessagesAndGoOn() throws Exception {
		form.put("age", "abc");
		form.put("when", "today");
		form.put("size", "-3");
		// The part after the last slash is NumberFormatException's own message, inserted through
		// EXCEPTION_MESSAGE.
		assertEquals("age/Custom/NumberFormatException/For input string: \"abc\";"
				+ "Field when in Command Custom has had an exception of type ClassCastException;"
				+ "bad size;", failure(new Custom(helper)));
	}

	@Test
	public void validatorsRejectAValueAndAnArrayElement() throws Exception {
		form.put("n", "-1");
		// A lone String is read as a one-element array, so only n fails here.
		form.put("ns", "3");
		assertEquals("Field n in Command Checked has had an exception of type DidNotMatchValidatorException;", failure(new Checked(helper)));

		form.put("n", "1");
		// n now passes, and the -2 element of ns is rejected.
		form.put("ns", new ArrayList<String>(Arrays.asList("3", "-2")));
		assertEquals("Field ns in Command Checked has had an exception of type DidNotMatchValidatorException;", failure(new Checked(helper)));
	}

	@Test
	public void missingProducerMethodAndSourceAreReportedAndOtherExceptionsPropagate() throws Exception {
		form.put("label", "5");
		assertEquals("Field label in Command Unproduced has had an exception of type MissingIdentityBasedProducerMethodException;", failure(new Unproduced(helper)));
		assertEquals("Field name in Command Unsourced has had an exception of type MissingSourceException;", failure(new Unsourced(helper)));

		// The enum failure is covered by no caught type, so it escapes as IllegalArgumentException
		// instead of ValidationException.
		form.put("colour", "BLUE");
		try {
			new Coloured(helper).execute();
			fail("no IllegalArgumentException");
		} catch(IllegalArgumentException e) {
		}
	}
}
